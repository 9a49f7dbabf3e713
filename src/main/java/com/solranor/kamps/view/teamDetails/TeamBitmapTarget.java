/*
 * Receives the team shield from Glide as a bitmap and builds a Palette from it in the background.
 * The palette goes to the view only if the weakly held view still exists.
 */
package com.solranor.kamps.view.teamDetails;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.lang.ref.WeakReference;

class TeamBitmapTarget extends SimpleTarget<Bitmap> {
    /**
     * Held weakly so that a pending load or palette task does not keep the activity alive. It can
     * be cleared by the time the palette is ready.
     */
    final WeakReference viewRef;
    final TeamDetailsPresenter presenter;

    TeamBitmapTarget(TeamDetailsPresenter presenter, WeakReference viewRef) {
        this.presenter = presenter;
        this.viewRef = viewRef;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Palette.Builder paletteBuilder = Palette.from(bitmap);
        final WeakReference taskViewRef = viewRef;
        // generate works in the background and calls the listener afterwards. The view may have
        // been collected in between, so the listener checks it before use.
        paletteBuilder.generate(palette -> {
            TeamDetailsView view = (TeamDetailsView) taskViewRef.get();
            if (view != null) {
                view.applyPalette(palette);
            }
        });
    }
}
