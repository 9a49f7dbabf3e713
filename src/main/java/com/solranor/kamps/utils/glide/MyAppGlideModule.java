package com.solranor.kamps.utils.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

/**
 * Wires SvgDecoder and SvgDrawableTranscoder into the registry, so InputStream data decoded to SVG
 * can end as a PictureDrawable.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

	@Override
	public void registerComponents(Context context, Glide glide, Registry registry) {
		// Register the SVG transcoder and decoder
		registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder());
		registry.append(InputStream.class, SVG.class, new SvgDecoder());
	}

	@Override
	public boolean isManifestParsingEnabled() {
		return false;
	}
	
}
