/*
 * Switches an ImageView's layer type around PictureDrawable loads: a software layer once the
 * picture is ready, no layer after a failure. Both callbacks return false, so Glide still delivers
 * the resource or the error to the target as usual. Targets that are not ViewTargets are left
 * unchanged.
 */
package com.solranor.kamps.utils.glide;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

public class LayerTypeRequestListener implements RequestListener<PictureDrawable> {

	@Override
	public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
		if(target instanceof ViewTarget) {
            // The cast throws ClassCastException if the ViewTarget holds a view that is not an
            // ImageView.
            ImageView imageView = (ImageView) ((ViewTarget<?, ?>) target).getView();
            imageView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
		return false;
	}

	@Override
	public boolean onResourceReady(PictureDrawable resource, Object model,
                                   Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
		if(target instanceof ViewTarget) {
            // Same cast as in onLoadFailed, with the same ClassCastException when the view is not
            // an ImageView.
            ImageView imageView = (ImageView) ((ViewTarget<?, ?>) target).getView();
			imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		return false;
	}
	
}
