package com.solranor.kamps.utils.glide;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.f.a.h_2;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Switches the target ImageView to a software layer while it shows a PictureDrawable, and resets
 * it on failure.
 */
public class LayerTypeRequestListener implements com.bumptech.glide.f.e_2<PictureDrawable> {

	@Override
	public boolean a(GlideException e, Object model, h_2<PictureDrawable> target, boolean isFirstResource) {
		if(target instanceof com.bumptech.glide.f.a.d_2) {
            // The cast throws ClassCastException if the d_2 target holds a view that is not an
            // ImageView.
            ImageView imageView = (ImageView) ((com.bumptech.glide.f.a.d_2) target).a();
            imageView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
		return false;
	}

	@Override
	public boolean a(PictureDrawable resource, Object model,
                                   h_2<PictureDrawable> target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
		if(target instanceof com.bumptech.glide.f.a.d_2) {
            ImageView imageView = (ImageView) ((com.bumptech.glide.f.a.d_2) target).a();
			// PictureDrawable content is drawn through a software layer here rather than hardware
			// acceleration.
			imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		return false;
	}
	
}
