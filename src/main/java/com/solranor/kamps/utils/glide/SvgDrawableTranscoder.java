package com.solranor.kamps.utils.glide;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.engine.G;
import com.bumptech.glide.load.i_2;
import com.caverock.androidsvg.j_2;

/** Renderiza a imagem do svg para um drawable corretamente. */
public class SvgDrawableTranscoder implements com.bumptech.glide.load.c.f.e_2<j_2, PictureDrawable> {
	
	/**
	 * Wraps the Picture from f() unchanged. Options are ignored, so no resizing happens here.
	 */
	@Override
	public G<PictureDrawable> a(G<j_2> toTranscode,
										i_2 options) {
		j_2 svg = toTranscode.get();
		Picture picture = svg.f();
		PictureDrawable drawable = new PictureDrawable(picture);
		return new com.bumptech.glide.load.c.a_2<>(drawable);
	}
	
}
