/*
 * Parses an InputStream into an SVG and wraps it in a SimpleResource for Glide. handles answers
 * true for every stream, so every stream offered here is parsed, and a parse failure is reported
 * as an IOException.
 */
package com.solranor.kamps.utils.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the whole stream into an SVG. Width, height and options are not used for decoding.
 */
public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

	@Override
	public Resource<SVG> decode(InputStream source, int width, int height,
						 Options options) throws IOException {
		try {
			SVG svg = SVG.getFromInputStream(source);
			return new SimpleResource<>(svg);
		} catch (SVGParseException ex) {
			// decode may throw only IOException, so the parse error is wrapped and kept as its
			// cause.
			throw new IOException("Cannot load SVG from stream", ex);
		}
	}

	@Override
	public boolean handles(InputStream source, Options options) {
		return true;
	}
}
