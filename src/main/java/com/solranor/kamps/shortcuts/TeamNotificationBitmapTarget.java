/*
 * Finishes showTeamNotification for a shield that is not SVG, using the builder that already has
 * the label and intents. On success it records the team with the analytics tracker, sets the
 * bitmap as the icon, and asks the launcher to pin. On failure it records null and makes no pin
 * request.
 */
package com.solranor.kamps.shortcuts;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.solranor.core.data.Team;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class TeamNotificationBitmapTarget extends SimpleTarget<Bitmap> {

    final AppShortcuts shortcuts;

    final Team team;

    final ShortcutInfoCompat.Builder builder;

    TeamNotificationBitmapTarget(AppShortcuts shortcuts, Team team, ShortcutInfoCompat.Builder builder) {
        this.shortcuts = shortcuts;
        this.team = team;
        this.builder = builder;
    }

    @Override
    public void onLoadFailed(Drawable error) {
        // Records null, just as showTeamNotification does for a null team, even though the team
        // was known.
        shortcuts.kampRepo.addTeamShortcut((Team) null);
        super.onLoadFailed(error);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
        shortcuts.kampRepo.addTeamShortcut(team);
        builder.setIcon(IconCompat.createWithBitmap(resource));
        ShortcutManagerCompat.requestPinShortcut(shortcuts.context, builder.build(), null);
    }
}
