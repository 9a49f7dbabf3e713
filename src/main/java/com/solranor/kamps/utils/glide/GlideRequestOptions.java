package com.solranor.kamps.utils.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.j_2;
import com.bumptech.glide.load.c.a.k;
import com.bumptech.glide.load.engine.s;
import com.bumptech.glide.load.h_2;
import com.bumptech.glide.load.l;

/**
 * The {@link com.bumptech.glide.f.f_2} sub class for apps to customize.
 */
public final class GlideRequestOptions extends com.bumptech.glide.f.f_2 implements Cloneable {
	/**
	 * Each override narrows the return type so chained calls keep GlideRequestOptions. The casts
	 * assume the superclass hands back an instance of this subclass; any other type fails with
	 * ClassCastException.
	 */
	@Override
	public GlideRequestOptions K() {
		// Returns this, not the superclass result, so the caller always gets the same instance it
		// called on.
		super.K();
		return this;
	}

	@Override
	public GlideRequestOptions L() {
		return (GlideRequestOptions)super.L();
	}

	@Override
	public GlideRequestOptions M() {
		return (GlideRequestOptions)super.M();
	}

	@Override
	public GlideRequestOptions N() {
		return (GlideRequestOptions)super.N();
	}

	@Override
	public GlideRequestOptions b(boolean flag) {
		return (GlideRequestOptions)super.b(flag);
	}

	/**
	 * The clone is cast back, so a copied options object stays a GlideRequestOptions for further
	 * chaining.
	 */
	@Override
	public GlideRequestOptions clone() {
		return (GlideRequestOptions)super.clone();
	}

	@Override
	public GlideRequestOptions a(float value) {
		return (GlideRequestOptions)super.a(value);
	}

	@Override
	public GlideRequestOptions a(s strategy) {
		return (GlideRequestOptions)super.a(strategy);
	}

	@Override
	public GlideRequestOptions a(j_2 priority) {
		return (GlideRequestOptions)super.a(priority);
	}

	@Override
	public GlideRequestOptions a(int value) {
		return (GlideRequestOptions)super.a(value);
	}

	@Override
	public GlideRequestOptions a(boolean flag) {
		return (GlideRequestOptions)super.a(flag);
	}

	@Override
	public GlideRequestOptions a(int width, int height) {
		return (GlideRequestOptions)super.a(width, height);
	}

	@Override
	public GlideRequestOptions a(com.bumptech.glide.load.f_2 key) {
		return (GlideRequestOptions)super.a(key);
	}

	@Override
	public <Y> GlideRequestOptions a(h_2<Y> option, Y value) {
		return (GlideRequestOptions)super.a(option, value);
	}

	@Override
	public GlideRequestOptions a(Class<?> type) {
		return (GlideRequestOptions)super.a(type);
	}

	@Override
	public GlideRequestOptions a(k strategy) {
		return (GlideRequestOptions)super.a(strategy);
	}

	@Override
	public GlideRequestOptions a(l<Bitmap> transformation) {
		return (GlideRequestOptions)super.a(transformation);
	}

	/**
	 * Accepts any a_2 options to merge. Only the returned object is narrowed, not the argument.
	 */
	@Override
	public GlideRequestOptions a(com.bumptech.glide.f.a_2<?> options) {
		return (GlideRequestOptions) super.a(options);
	}
	
	@Override
	public GlideRequestOptions a() {
		return (GlideRequestOptions)super.a();
	}
}
