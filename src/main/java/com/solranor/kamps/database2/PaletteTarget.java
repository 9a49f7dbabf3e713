package com.solranor.kamps.database2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.f.a.f_2;
import com.bumptech.glide.f.b.b_2;

import java.lang.ref.WeakReference;

/**
 * Custom target to extract a palette of the loaded {@link Bitmap}
 */
final class PaletteTarget extends f_2<Bitmap> {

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
    public void a(Bitmap resource, b_2<? super Bitmap> transition) {
        // The meat: create a Palette
        b.q.a.e_2.a(resource).a(palette -> {
            // Use generated instance
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                b.q.a.e_2.d_2 swatch = palette.d();
                // No swatch means no tint color, so the untinted theme shield resource is shown
                // instead.
                if (swatch != null) {
                    // swatch.d() is used as the tint for the shield icon.
                    int textColor = swatch.d();
                    imageView.setImageDrawable(ThemeHelper.getTintedShieldIcon(context, textColor));
                } else {
                    imageView.setImageResource(ThemeHelper.getShieldIconRes(context));
                }
            }
        });
    }
}
