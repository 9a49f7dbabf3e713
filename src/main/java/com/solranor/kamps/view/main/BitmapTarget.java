/*
 * Handles the result of a Glide bitmap load for the presenter. A decoded bitmap goes to
 * presenter.view, and a failed load falls back to the theme's shield icon resource. Both paths
 * read presenter.view and presenter.context, so these must be set before the load finishes.
 */
package com.solranor.kamps.view.main;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.solranor.kamps.database2.ThemeHelper;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that sets a loaded bitmap as the current team's menu icon.
 */
class BitmapTarget extends SimpleTarget<Bitmap> {

    final MainPresenter presenter;

    BitmapTarget(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadFailed(Drawable placeholder) {
        super.onLoadFailed(placeholder);
        presenter.view.setCurrentTeamIcon(ThemeHelper.getShieldIconRes(presenter.context));
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Passing the context's Resources lets the BitmapDrawable use the display density instead
        // of the default one.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(presenter.context.getResources(), resource);
        presenter.view.setCurrentTeamIcon(bitmapDrawable);
    }
}
