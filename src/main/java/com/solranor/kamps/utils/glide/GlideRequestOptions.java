/*
 * Narrows the return type of RequestOptions chain methods to GlideRequestOptions, so chained calls
 * keep this type. Each override calls the superclass and casts the result. The exception is lock,
 * which returns this. GlideRequestManager.setRequestOptions builds instances with new
 * GlideRequestOptions().apply(...) to turn plain options into this type.
 */
package com.solranor.kamps.utils.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The {@link RequestOptions} sub class for apps to customize.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
	/**
	 * Returns this after locking instead of casting the superclass result, so no cast can fail
	 * here.
	 */
	@Override
	public GlideRequestOptions lock() {
		super.lock();
		return this;
	}

	/**
	 * The cast succeeds only if the superclass returns a GlideRequestOptions; a plain
	 * RequestOptions result would throw ClassCastException, and every casting override below works
	 * the same way.
	 */
	@Override
	public GlideRequestOptions centerCrop() {
		return (GlideRequestOptions)super.centerCrop();
	}

	@Override
	public GlideRequestOptions centerInside() {
		return (GlideRequestOptions)super.centerInside();
	}

	@Override
	public GlideRequestOptions circleCrop() {
		return (GlideRequestOptions)super.circleCrop();
	}

	@Override
	public GlideRequestOptions skipMemoryCache(boolean flag) {
		return (GlideRequestOptions)super.skipMemoryCache(flag);
	}

	@Override
	public GlideRequestOptions clone() {
		return (GlideRequestOptions)super.clone();
	}

	@Override
	public GlideRequestOptions sizeMultiplier(float value) {
		return (GlideRequestOptions)super.sizeMultiplier(value);
	}

	@Override
	public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
		return (GlideRequestOptions)super.diskCacheStrategy(strategy);
	}

	@Override
	public GlideRequestOptions priority(Priority priority) {
		return (GlideRequestOptions)super.priority(priority);
	}

	@Override
	public GlideRequestOptions placeholder(int value) {
		return (GlideRequestOptions)super.placeholder(value);
	}

	@Override
	public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
		return (GlideRequestOptions)super.onlyRetrieveFromCache(flag);
	}

	@Override
	public GlideRequestOptions override(int width, int height) {
		return (GlideRequestOptions)super.override(width, height);
	}

	@Override
	public GlideRequestOptions signature(Key key) {
		return (GlideRequestOptions)super.signature(key);
	}

	/**
	 * Y links the option to its value type, so a mismatched pair fails at compile time instead of
	 * at load.
	 */
	@Override
	public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
		return (GlideRequestOptions)super.set(option, value);
	}

	@Override
	public GlideRequestOptions decode(Class<?> type) {
		return (GlideRequestOptions)super.decode(type);
	}

	@Override
	public GlideRequestOptions downsample(DownsampleStrategy strategy) {
		return (GlideRequestOptions)super.downsample(strategy);
	}

	@Override
	public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
		return (GlideRequestOptions)super.transform(transformation);
	}

	/**
	 * Accepts any BaseRequestOptions to merge. Only the returned object is narrowed, not the argument.
	 */
	@Override
	public GlideRequestOptions apply(BaseRequestOptions<?> options) {
		return (GlideRequestOptions) super.apply(options);
	}
	
	@Override
	public GlideRequestOptions autoClone() {
		return (GlideRequestOptions)super.autoClone();
	}
}
