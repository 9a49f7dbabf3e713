/*
 * Narrows the return type of Glide's RequestBuilder chain methods to GlideRequestBuilder, so
 * chained calls keep this subclass type. Most overrides call the superclass and cast what it
 * returns. addListener and both load methods instead ignore the superclass result and return this.
 * Builders are created by GlideRequestManager.as, which passes its Glide, itself and its context,
 * so every builder stays tied to the manager that made it.
 */
package com.solranor.kamps.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
		
	/**
	 * Package-private, so only code in this package, such as GlideRequestManager.as, can create a
	 * builder.
	 */
	GlideRequestBuilder(Glide glide, RequestManager requestManager,
						Class<TranscodeType> transcodeClass, Context context) {
		super(glide, requestManager, transcodeClass, context);
	}
	
	@Override
	public GlideRequestBuilder<TranscodeType> centerCrop() {
		// The cast succeeds only if the superclass returns a GlideRequestBuilder; any other
		// RequestBuilder would throw ClassCastException here, and the same holds for every casting
		// override below.
		return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
	}

	@Override
	public GlideRequestBuilder<TranscodeType> centerInside() {
		return (GlideRequestBuilder<TranscodeType>) super.centerInside();
	}

	@Override
	public GlideRequestBuilder<TranscodeType> circleCrop() {
		return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
	}

	@Override
	public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
		return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(flag);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> fitCenter() {
		return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
	}

	@Override
	public GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
		return (GlideRequestBuilder<TranscodeType>) super.listener(listener);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> clone() {
		return (GlideRequestBuilder<TranscodeType>)super.clone();
	}

	@Override
	public GlideRequestBuilder<TranscodeType> sizeMultiplier(float value) {
		return (GlideRequestBuilder<TranscodeType>)super.sizeMultiplier(value);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
		return (GlideRequestBuilder<TranscodeType>)super.diskCacheStrategy(strategy);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
		return (GlideRequestBuilder<TranscodeType>)super.priority(priority);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> placeholder(int value) {
		return (GlideRequestBuilder<TranscodeType>)super.placeholder(value);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean flag) {
		return (GlideRequestBuilder<TranscodeType>)super.onlyRetrieveFromCache(flag);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> override(int width, int height) {
		return (GlideRequestBuilder<TranscodeType>)super.override(width, height);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> signature(Key key) {
		return (GlideRequestBuilder<TranscodeType>)super.signature(key);
	}

	/**
	 * Y ties the option to its value type, so a value of the wrong type is rejected at compile
	 * time.
	 */
	@Override
	public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
		return (GlideRequestBuilder<TranscodeType>)super.set(option, value);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> decode(Class<?> type) {
		return (GlideRequestBuilder<TranscodeType>)super.decode(type);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
		return (GlideRequestBuilder<TranscodeType>)super.downsample(strategy);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
		return (GlideRequestBuilder<TranscodeType>)super.transform(transformation);
	}

	/**
	 * The argument may be any BaseRequestOptions subtype, plain or custom; its settings are merged
	 * into this builder's options, and only the returned builder is narrowed.
	 */
	@Override
	public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
		return (GlideRequestBuilder<TranscodeType>) super.apply(options);
	}
	
	/**
	 * Returns this rather than casting the superclass result, so no cast can fail here and the
	 * chain always continues on this same builder.
	 */
	@Override
	public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
		super.addListener(requestListener);
		return this;
	}
	
	/**
	 * load(Object) takes any model; a String argument picks the String overload below at compile
	 * time.
	 */
	@Override
	public GlideRequestBuilder<TranscodeType> load(Object model) {
		super.load(model);
		return this;
	}
	
	/**
	 * Like load(Object), the chain continues on this builder instead of on whatever the superclass
	 * returned.
	 */
	@Override
	public GlideRequestBuilder<TranscodeType> load(String string) {
		super.load(string);
		return this;
	}
	
}
