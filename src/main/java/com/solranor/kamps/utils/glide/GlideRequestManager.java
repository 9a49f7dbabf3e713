package com.solranor.kamps.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.c.i_2;
import com.bumptech.glide.c.o;
import com.bumptech.glide.n;

/**
 * Hands out GlideRequestBuilder and keeps its options as GlideRequestOptions, so the app's
 * subclasses are used end to end.
 */
public class GlideRequestManager extends n {

	public GlideRequestManager(com.bumptech.glide.e_2 glide, i_2 lifecycle,
        o treeNode, Context context) {
		super(glide, lifecycle, treeNode, context);
	}

	@Override
	public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> resourceType) {
		// Every builder from this manager shares its d and e and is bound to this manager.
		return new GlideRequestBuilder<>(d, this, resourceType, e);
	}

	@Override
	public GlideRequestBuilder<Bitmap> a() {
		return (GlideRequestBuilder<Bitmap>) super.a();
	}

	@Override
	public GlideRequestBuilder<Drawable> b() {
		return (GlideRequestBuilder<Drawable>) super.b();
	}

	public GlideRequestBuilder<Drawable> loadString(String path) {
		return (GlideRequestBuilder<Drawable>)super.a(path);
	}
	
	/**
	 * Non-subclass options are wrapped by merging them into a new GlideRequestOptions. The stored
	 * options are therefore always that subclass, and later casts to it hold.
	 */
	@Override
	protected void a(com.bumptech.glide.f.f_2 toSet) {
		if (toSet instanceof GlideRequestOptions) {
			super.a(toSet);
		} else {
			super.a(new GlideRequestOptions().a(toSet));
		}
	}
}
