package com.solranor.kamps.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.j_2;
import com.bumptech.glide.l;
import com.bumptech.glide.load.c.a.k;
import com.bumptech.glide.load.engine.s;
import com.bumptech.glide.load.h_2;
import com.bumptech.glide.n;

/**
 * Narrows every chaining method to GlideRequestBuilder so callers never drop back to the base
 * builder type mid-chain.
 */
public class GlideRequestBuilder<TranscodeType> extends l<TranscodeType> implements Cloneable {
		
	/**
	 * Package-private: only GlideRequestManager in this package creates builders, which keeps its
	 * factory the single entry point.
	 */
	GlideRequestBuilder(com.bumptech.glide.e_2 glide, n requestManager,
						Class<TranscodeType> transcodeClass, Context context) {
		super(glide, requestManager, transcodeClass, context);
	}
	
	/**
	 * Each cast assumes the superclass returns an instance of this subclass. Any other type fails
	 * at runtime with ClassCastException.
	 */
	@Override
	public GlideRequestBuilder<TranscodeType> L() {
		return (GlideRequestBuilder<TranscodeType>) super.L();
	}

	@Override
	public GlideRequestBuilder<TranscodeType> M() {
		return (GlideRequestBuilder<TranscodeType>) super.M();
	}

	@Override
	public GlideRequestBuilder<TranscodeType> N() {
		return (GlideRequestBuilder<TranscodeType>) super.N();
	}

	@Override
	public GlideRequestBuilder<TranscodeType> b(boolean flag) {
		return (GlideRequestBuilder<TranscodeType>) super.b(flag);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> b() {
		return (GlideRequestBuilder<TranscodeType>) super.b();
	}

	@Override
	public GlideRequestBuilder<TranscodeType> b(com.bumptech.glide.f.e_2<TranscodeType> listener) {
		return (GlideRequestBuilder<TranscodeType>) super.b(listener);
	}

	/**
	 * Cast back so a cloned request can keep being configured through this subclass.
	 */
	@Override
	public GlideRequestBuilder<TranscodeType> clone() {
		return (GlideRequestBuilder<TranscodeType>)super.clone();
	}

	@Override
	public GlideRequestBuilder<TranscodeType> a(float value) {
		return (GlideRequestBuilder<TranscodeType>)super.a(value);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> a(s strategy) {
		return (GlideRequestBuilder<TranscodeType>)super.a(strategy);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> a(j_2 priority) {
		return (GlideRequestBuilder<TranscodeType>)super.a(priority);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> a(int value) {
		return (GlideRequestBuilder<TranscodeType>)super.a(value);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> a(boolean flag) {
		return (GlideRequestBuilder<TranscodeType>)super.a(flag);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> a(int width, int height) {
		return (GlideRequestBuilder<TranscodeType>)super.a(width, height);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.f_2 key) {
		return (GlideRequestBuilder<TranscodeType>)super.a(key);
	}

	@Override
	public <Y> GlideRequestBuilder<TranscodeType> a(h_2<Y> option, Y value) {
		return (GlideRequestBuilder<TranscodeType>)super.a(option, value);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> a(Class<?> type) {
		return (GlideRequestBuilder<TranscodeType>)super.a(type);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> a(k strategy) {
		return (GlideRequestBuilder<TranscodeType>)super.a(strategy);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.l<Bitmap> transformation) {
		return (GlideRequestBuilder<TranscodeType>)super.a(transformation);
	}

	@Override
	public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.f.a_2<?> options) {
		return (GlideRequestBuilder<TranscodeType>) super.a(options);
	}
	
	/**
	 * Unlike the casting overrides, these three ignore the superclass result and return this. A
	 * different instance returned by the superclass would be dropped.
	 */
	@Override
	public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.f.e_2<TranscodeType> requestListener) {
		super.a(requestListener);
		return this;
	}
	
	@Override
	public GlideRequestBuilder<TranscodeType> a(Object model) {
		super.a(model);
		return this;
	}
	
	@Override
	public GlideRequestBuilder<TranscodeType> a(String string) {
		super.a(string);
		return this;
	}
	
}
