package com.solranor.kamps.database2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.lang.ref.WeakReference;

/**
 * Custom target to extract a palette of the loaded {@link Bitmap}
 */
final class PaletteTarget extends SimpleTarget<Bitmap> {

    /**
     * Must hold an ImageView, or the cast in the callback fails.
     */
    final WeakReference viewRef;
    final Context context;

    PaletteTarget(WeakReference viewRef, Context context) {
        this.viewRef = viewRef;
        this.context = context;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The meat: create a Palette
        Palette.from(resource).generate(palette -> {
            // Use generated instance
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                Palette.Swatch swatch = palette.getLightVibrantSwatch();
                // No swatch means no tint color, so the untinted theme shield resource is shown
                // instead.
                if (swatch != null) {
                    // The swatch's title text colour is used as the tint for the shield icon.
                    int textColor = swatch.getTitleTextColor();
                    imageView.setImageDrawable(ThemeHelper.getTintedShieldIcon(context, textColor));
                } else {
                    imageView.setImageResource(ThemeHelper.getShieldIconRes(context));
                }
            }
        });
    }
}
