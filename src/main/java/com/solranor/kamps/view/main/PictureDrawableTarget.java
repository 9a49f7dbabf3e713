/*
 * Handles a Glide load that yields a PictureDrawable. The picture is rendered to a Bitmap with
 * ViewUtils.pictureDrawableToBitmap and wrapped in a BitmapDrawable using the presenter's context
 * resources. A failed load falls back to the theme's shield icon resource, as in BitmapTarget.
 */
package com.solranor.kamps.view.main;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;

import com.solranor.kamps.database2.ThemeHelper;
import com.solranor.kamps.database2.ViewUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that sets a loaded SVG picture as the current team's menu icon.
 */
class PictureDrawableTarget extends SimpleTarget<PictureDrawable> {

    final MainPresenter presenter;

    PictureDrawableTarget(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadFailed(Drawable placeholder) {
        super.onLoadFailed(placeholder);
        presenter.view.setCurrentTeamIcon(ThemeHelper.getShieldIconRes(presenter.context));
    }

    @Override
    public void onResourceReady(PictureDrawable resource, Transition<? super PictureDrawable> transition) {
        // Converting first gives the view the same BitmapDrawable type that BitmapTarget hands
        // over.
        Bitmap bitmap = ViewUtils.pictureDrawableToBitmap(resource);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(presenter.context.getResources(), bitmap);
        presenter.view.setCurrentTeamIcon(bitmapDrawable);
    }
}
