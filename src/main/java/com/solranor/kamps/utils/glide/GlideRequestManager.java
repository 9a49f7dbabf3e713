/*
 * Makes the request builders it hands out GlideRequestBuilder instances and keeps its stored
 * default options a GlideRequestOptions. as builds the narrowed builder directly. asBitmap,
 * asDrawable and loadString call the superclass and cast, which works only when that path ends in
 * the overridden as. setRequestOptions copies any plain RequestOptions into a new
 * GlideRequestOptions before storing it.
 */
package com.solranor.kamps.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {

	public GlideRequestManager(Glide glide, Lifecycle lifecycle,
        RequestManagerTreeNode treeNode, Context context) {
		super(glide, lifecycle, treeNode, context);
	}

	@Override
	public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceType) {
		// Every builder from this manager shares its glide and context and is bound to this manager.
		return new GlideRequestBuilder<>(glide, this, resourceType, context);
	}

	@Override
	public GlideRequestBuilder<Bitmap> asBitmap() {
		return (GlideRequestBuilder<Bitmap>) super.asBitmap();
	}

	@Override
	public GlideRequestBuilder<Drawable> asDrawable() {
		return (GlideRequestBuilder<Drawable>) super.asDrawable();
	}

	/**
	 * Not an override: it calls the superclass load(String) and narrows the result to a Drawable
	 * builder.
	 */
	public GlideRequestBuilder<Drawable> loadString(String path) {
		return (GlideRequestBuilder<Drawable>)super.load(path);
	}
	
	@Override
	protected void setRequestOptions(RequestOptions toSet) {
		// An options object of this type is stored as is; any other is applied onto a fresh
		// GlideRequestOptions, so what this method stores is always that type.
		if (toSet instanceof GlideRequestOptions) {
			super.setRequestOptions(toSet);
		} else {
			super.setRequestOptions(new GlideRequestOptions().apply(toSet));
		}
	}
}
