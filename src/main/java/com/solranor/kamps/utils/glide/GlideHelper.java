package com.solranor.kamps.utils.glide;

import android.content.Context;

public final class GlideHelper {
	
	/**
	 * The cast throws ClassCastException unless Glide.with returns a GlideRequestManager.
	 */
	public static GlideRequestManager with(Context context) {
		return (GlideRequestManager) com.bumptech.glide.Glide.with(context);
	}

}
