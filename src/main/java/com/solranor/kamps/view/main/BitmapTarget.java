package com.solranor.kamps.view.main;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.solranor.kamps.database2.ThemeHelper;
import com.bumptech.glide.f.a.f_2;
import com.bumptech.glide.f.b.b_2;

/**
 * Glide target that sets a loaded bitmap as the background image of the main view.
 */
class BitmapTarget extends f_2<Bitmap> {

    final MainPresenter presenter;

    BitmapTarget(MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Keeps the superclass handling, then asks the view to show the theme's shield icon resource.
     */
    @Override
    public void c(Drawable placeholder) {
        super.c(placeholder);
        presenter.view.showCount(ThemeHelper.getShieldIconRes(presenter.context));
    }

    @Override
    public void a(Bitmap resource, b_2<? super Bitmap> transition) {
        // Passing the context's resources makes the drawable take that display's density.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(presenter.context.getResources(), resource);
        presenter.view.setBackgroundImage(bitmapDrawable);
    }
}
