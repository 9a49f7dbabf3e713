/*
 * Looks up theme-dependent colors, icon resource ids and tinted drawables for a Context. Attribute
 * values are read through the context's theme by one of two private resolvers. One returns the
 * resolved data and is used for color attributes. The other returns the resource id and is used
 * for icon attributes and for text-color attributes, whose id is then passed to
 * ContextCompat.getColor. Tinted drawables are loaded with AppCompatResources, mutated and
 * multiplied with a color.
 */
package com.solranor.kamps.database2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.solranor.kamps.R;

/**
 * Helper class for accessing theme-related resources.
 */
public class ThemeHelper {

    /**
     * Multiplying the white shield by color gives a shield of that color; if the drawable cannot
     * be loaded, null is returned untinted.
     */
    public static Drawable getTintedShieldIcon(Context context,
                                               @ColorInt int color) {
        final Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_shield_white);
        if (drawable != null) {
            // mutate() gives this drawable its own state, so the filter does not tint other
            // drawables loaded from ic_shield_white.
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
        return drawable;
    }

    public static int getBackgroundColor(Context context) {
        // Returns the data field of the resolved attribute, which is the color int when the theme
        // gives this attribute a plain color.
        return resolveAttrData(context, android.R.attr.colorBackground);
    }

    public static int getForegroundColor(Context context) {
        return resolveAttrData(context, android.R.attr.colorForeground);
    }

    public static int getFavoriteIconRes(Context context) {
        // Returns the drawable id the current theme assigns to icFavorite, which lets light and
        // dark themes supply different icons.
        return resolveAttrResourceId(context, R.attr.icFavorite);
    }

    public static int getFavoriteBorderIconRes(Context context) {
        return resolveAttrResourceId(context, R.attr.icFavoriteBorder);
    }

    public static Drawable getGoalIcon(Context context) {
        final Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_goal);
        if (drawable != null) {
            // The goal icon takes the theme's primary text color instead of a fixed color.
            drawable.mutate().setColorFilter(getTextPrimaryColor(context), PorterDuff.Mode.MULTIPLY);
        }
        return drawable;
    }

    public static int getPlaylistAddIconRes(Context context) {
        return resolveAttrResourceId(context, R.attr.icPlaylistAdd);
    }

    public static int getPlaylistAddCheckIconRes(Context context) {
        return resolveAttrResourceId(context, R.attr.icPlaylistAddCheck);
    }

    public static int getPrimaryLightColor(final Context context) {
        return resolveAttrData(context, R.attr.colorPrimaryLight);
    }

    public static int getPrimaryDarkColor(final Context context) {
        return resolveAttrData(context, R.attr.colorPrimaryDark);
    }

    /**
     * Returns a red card {@link Drawable}.
     */
    public static Drawable getRedCardIcon(Context context) {
        final Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_card);
        if (drawable != null) {
            // The same ic_card drawable is used by getYellowCardIcon; only the multiplied color
            // differs.
            drawable.mutate().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        }
        return drawable;
    }

    /**
     * Returns a shield icon resource id for the current theme.
     */
    public static int getShieldIconRes(Context context) {
        return resolveAttrResourceId(context, R.attr.icShield);
    }

    public static Drawable getSubstitutionIcon(Context context) {
        final Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_substituicao);
        if (drawable != null) {
            drawable.mutate().setColorFilter(getTextPrimaryColor(context), PorterDuff.Mode.MULTIPLY);
        }
        return drawable;
    }

    @ColorInt
    public static int getTextPrimaryColor(Context context) {
        // textColorPrimary is resolved to a resource id, not a color value, and passed with the
        // context to ContextCompat.getColor for the color int.
        return ContextCompat.getColor(context, resolveAttrResourceId(
                context, android.R.attr.textColorPrimary));
    }

    @ColorInt
    public static int getTextPrimaryInverseColor(Context context) {
        // Same lookup as getTextPrimaryColor, applied to the inverse primary text color attribute.
        return ContextCompat.getColor(context, resolveAttrResourceId(
                context, android.R.attr.textColorPrimaryInverse));
    }

    @ColorInt
    public static int getTextSecondaryColor(Context context) {
        return ContextCompat.getColor(context, resolveAttrResourceId(
                context, android.R.attr.textColorSecondary));
    }

    public static int getUserIconRes(Context context) {
        return resolveAttrResourceId(context, R.attr.icUser);
    }

    public static Drawable getYellowCardIcon(Context context) {
        final Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_card);
        if (drawable != null) {
            // The yellow comes from the fixed md_yellow_700 color resource rather than from a
            // theme attribute.
            drawable.mutate().setColorFilter(context.getResources().
                    getColor(R.color.md_yellow_700), PorterDuff.Mode.MULTIPLY);
        }
        return drawable;
    }

    /**
     * Resolves an attribute for the theme as a data value.
     */
    private static int resolveAttrData(Context context, int resid) {
        // A fresh TypedValue starts with data and resourceId at 0, and the boolean result of
        // resolveAttribute is ignored; passing true follows attribute references to the final
        // value.
        final TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(resid, tv, true);
        return tv.data;
    }

    /**
     * Same lookup as resolveAttrData, but returns the resource id the attribute points to instead
     * of its data.
     */
    private static int resolveAttrResourceId(Context context, int resid) {
        final TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(resid, tv, true);
        return tv.resourceId;
    }

    public static Drawable getRedGoalIcon(Context context) {
        final Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_goal);
        if (drawable != null) {
            // Identical to getGoalIcon except the goal is multiplied with plain red.
            drawable.mutate().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        }
        return drawable;
    }
}
