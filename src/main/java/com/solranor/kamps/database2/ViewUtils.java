/*
 * UI helpers for activities and views, centred on loading team shields into an ImageView through
 * GlideHelper. Shield loading takes one of three paths. When MyApp.enabled is true, the bitmap
 * goes to PaletteTarget, which sets a shield icon tinted from the image's palette. Otherwise SVG
 * URLs load as PictureDrawable with a LayerTypeRequestListener, and other URLs load directly, both
 * with the theme's shield icon as placeholder. The remaining helpers set up the toolbar and
 * refresh colors, create a plain-text share intent, pick a match label and rasterise SVG pictures.
 */
package com.solranor.kamps.database2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.PictureDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solranor.core.data.Match;
import com.solranor.core.data.Team;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.utils.glide.GlideHelper;
import com.solranor.kamps.utils.glide.LayerTypeRequestListener;

import java.lang.ref.WeakReference;

public class ViewUtils {

    /**
     * Sets a Toolbar to act as the action bar for the activity.
     */
    public static void setupToolbar(AppCompatActivity activity) {
        // Defaults to showing the home-as-up button.
        setupToolbar(activity, true);
    }

    public static void setupToolbar(AppCompatActivity activity, boolean homeAsUpEnabled) {
        // Layouts without a view with id toolbar are left unchanged.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);
            // getSupportActionBar() is checked for null before setDisplayHomeAsUpEnabled is called
            // on it.
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(homeAsUpEnabled);
            }
        }
    }

    /**
     * Sets the {@link SwipeRefreshLayout} progress colors.
     */
    public static void setRefreshColors(SwipeRefreshLayout container) {
        // The refresh spinner cycles through green, yellow and blue in this order.
        container.setColorSchemeResources(
                R.color.md_green_500,
                R.color.md_yellow_500,
                R.color.md_blue_500);
    }

    public static Intent createShareIntent(Context context) {
        // Only the MIME type and the app name as subject are set; no EXTRA_TEXT is added here.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        return shareIntent;
    }

    public static boolean isSvgUrl(String url) {
        // The match is case-sensitive and on the whole string, so "a.SVG" or "a.svg?x=1" give
        // false, as does null.
        if (url != null && url.endsWith(".svg")) {
            return true;
        }
        return false;
    }

    public static void loadImage(Context context, String transportShield, ImageView view) {
        if (MyApp.enabled == true) {
            // The view is passed through a WeakReference, so PaletteTarget skips the update if the
            // view has been collected; the downloaded bitmap itself is never shown, only a tinted
            // or plain shield icon.
            WeakReference<ImageView> ref = new WeakReference<ImageView>(view);
            GlideHelper.with(context).asBitmap()
                    .load(transportShield).into(new PaletteTarget(ref, context));
        } else {
            if (isSvgUrl(transportShield)) {
                final int placeholderResId = ThemeHelper.getShieldIconRes(context);
                // SVG URLs request a PictureDrawable instead of the default drawable type, with
                // the theme's shield icon shown until loading ends.
                GlideHelper.with(context).as(PictureDrawable.class)
                        .load(transportShield)
                        .placeholder(placeholderResId)
                        .listener(new LayerTypeRequestListener())
                        .into(view);
            } else {
                // Non-SVG URLs, including null, use the default load with the same placeholder.
                GlideHelper.with(context).load(transportShield)
                        .placeholder(ThemeHelper.getShieldIconRes(context))
                        .into(view);
            }
        }
    }

    /**
     * Loads the team's shield, or clears the view when there is no team.
     */
    public static void loadShield(Context context, Team team, ImageView view) {
        if (team != null) {
            loadImage(context, team.getShield(), view);
        } else {
            // Clearing the drawable keeps a reused view from showing a previous team's shield.
            view.setImageDrawable(null);
        }
    }

    /**
     * A null phase gives "". When isPontosCorridos is true, the result is the group name or "" if
     * it is empty. Otherwise NextChaveJogoNum -1 gives "", Integer.MAX_VALUE gives the faseFinal
     * string, and any other n gives the chave string, a space and n, for example 3 gives "<chave>
     * 3".
     */
    public static String getMatchLabel(Match match, Context context) {
        if (match.getPhaseValue() != null) {
            if (match.getPhaseValue().isPontosCorridos()) {
                if (TextUtils.isEmpty(match.getGroupNameCopy())) {
                    return "";
                } else {
                    return match.getGroupNameCopy();
                }
            } else {
                if (match.getNextChaveJogoNum() == -1) {
                    return "";
                } else if (match.getNextChaveJogoNum() == Integer.MAX_VALUE) {
                    return context.getString(R.string.faseFinal);
                } else {
                    return context.getString(R.string.chave) + " " + match.getNextChaveJogoNum();
                }
            }
        }
        return "";
    }

    public static Bitmap pictureDrawableToBitmap(PictureDrawable pictureDrawable) {
        // The bitmap takes the drawable's intrinsic size; createBitmap throws when either
        // dimension is 0 or less, as with a drawable that reports -1 for no intrinsic size.
        Bitmap bitmap = Bitmap.createBitmap(pictureDrawable.getIntrinsicWidth(), pictureDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The picture is drawn at its own coordinates with no scaling to fit the bitmap.
        canvas.drawPicture(pictureDrawable.getPicture());
        return bitmap;
    }

    public static Bitmap toScaledBitmap(PictureDrawable pictureDrawable, int width, int height) {
        Bitmap bitmap = pictureDrawableToBitmap(pictureDrawable);
        // The picture is rendered at full size before scaling, without filtering; for example a
        // 100x100 SVG asked for at 50x50 is drawn at 100x100, then shrunk.
        return Bitmap.createScaledBitmap(bitmap, width, height, false);
    }
}
