package com.solranor.kamps.utils.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Registry;
import com.caverock.androidsvg.j_2;

import java.io.InputStream;

/**
 * Wires SvgDecoder and SvgDrawableTranscoder into the registry, so InputStream data decoded to j_2
 * can end as a PictureDrawable.
 */
public final class MyAppGlideModule extends com.bumptech.glide.d.a_2 {

	@Override
	public void a(Context context, com.bumptech.glide.e_2 glide, Registry registry) {
		// Register the SVG transcoder and decoder
		registry.a(j_2.class, PictureDrawable.class, new SvgDrawableTranscoder());
		registry.a(InputStream.class, j_2.class, new SvgDecoder());
	}

	@Override
	public boolean a() {
		return false;
	}
	
}
