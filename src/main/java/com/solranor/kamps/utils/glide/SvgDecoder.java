package com.solranor.kamps.utils.glide;

import com.bumptech.glide.load.engine.G;
import com.bumptech.glide.load.i_2;
import com.bumptech.glide.load.j_2;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the whole stream into a j_2. Width, height and options are not used for decoding.
 */
public class SvgDecoder implements j_2<InputStream, com.caverock.androidsvg.j_2> {

	@Override
	public G<com.caverock.androidsvg.j_2> a(InputStream source, int width, int height,
						 i_2 options) throws IOException {
		try {
			com.caverock.androidsvg.j_2 svg = com.caverock.androidsvg.j_2.a(source);
			return new com.bumptech.glide.load.c.a_2<>(svg);
		} catch (SVGParseException ex) {
			// Wrapped so a parse failure surfaces as the declared IOException, with the cause
			// kept.
			throw new IOException("Cannot load SVG from stream", ex);
		}
	}

	@Override
	public boolean a(InputStream source, i_2 options) {
		// Claims every stream regardless of content. Non-parseable data fails in decode instead.
		return true;
	}
}
