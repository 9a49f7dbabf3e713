/*
 * Finishes showTeamNotification for an SVG shield. On success it rasterizes the PictureDrawable,
 * sets it as the icon on the prepared builder, records the team with the analytics tracker, and
 * asks the launcher to pin. On failure it records null and makes no pin request.
 */
package com.solranor.kamps.shortcuts;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.solranor.core.data.Team;
import com.solranor.kamps.database2.ViewUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class TeamNotificationSvgTarget extends SimpleTarget<PictureDrawable> {

    final AppShortcuts shortcuts;

    final Team team;
    final ShortcutInfoCompat.Builder builder;

    TeamNotificationSvgTarget(AppShortcuts shortcuts, Team team, ShortcutInfoCompat.Builder builder) {
        this.shortcuts = shortcuts;
        this.team = team;
        this.builder = builder;
    }

    @Override
    public void onLoadFailed(Drawable error) {
        shortcuts.kampRepo.addTeamShortcut((Team) null);
        super.onLoadFailed(error);
    }

    @Override
    public void onResourceReady(PictureDrawable resource, Transition<? super PictureDrawable> glideAnimation) {
        shortcuts.kampRepo.addTeamShortcut(team);
        // 48*4 gives a 192 by 192 pixel bitmap, because a pinned shortcut icon needs a bitmap
        // rather than a vector picture.
        Bitmap bitmap = ViewUtils.toScaledBitmap(resource, 48*4, 48*4);
        builder.setIcon(IconCompat.createWithBitmap(bitmap));
        ShortcutManagerCompat.requestPinShortcut(shortcuts.context, builder.build(), null);
    }
}
