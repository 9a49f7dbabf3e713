/*
 * Receives an SVG team shield from Glide as a PictureDrawable and turns it into a bitmap through
 * ViewUtils so that a Palette can be built from it. The palette is generated in the background and
 * passed to the view if the weakly held view still exists.
 */
package com.solranor.kamps.view.teamDetails;

import android.graphics.drawable.PictureDrawable;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solranor.kamps.database2.ViewUtils;

import java.lang.ref.WeakReference;

class TeamLogoTarget extends SimpleTarget<PictureDrawable> {
    final WeakReference viewRef;
    final TeamDetailsPresenter presenter;

    TeamLogoTarget(TeamDetailsPresenter presenter, WeakReference viewRef) {
        this.presenter = presenter;
        this.viewRef = viewRef;
    }

    @Override
    public void onResourceReady(PictureDrawable pictureDrawable, Transition<? super PictureDrawable> transition) {
        // Palette works on bitmaps only, so the vector picture is drawn into a bitmap first.
        Palette.Builder paletteBuilder = Palette.from(ViewUtils.pictureDrawableToBitmap(pictureDrawable));
        final WeakReference taskViewRef = viewRef;
        paletteBuilder.generate(palette -> {
            TeamDetailsView view = (TeamDetailsView) taskViewRef.get();
            // The reference is cleared once the view has been collected, and the palette is then
            // dropped.
            if (view != null) {
                view.applyPalette(palette);
            }
        });
    }
}
