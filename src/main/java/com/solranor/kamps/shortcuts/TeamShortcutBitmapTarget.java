/*
 * Glide target used by refreshShortcuts for shields that are not SVG. It publishes the team
 * shortcut with the loaded bitmap, or with the default shield icon if the load fails. The dynamic
 * shortcuts are updated in both cases.
 */
package com.solranor.kamps.shortcuts;

import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import com.solranor.core.data.Team;
import com.solranor.kamps.R;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class TeamShortcutBitmapTarget extends SimpleTarget<Bitmap> {

    final AppShortcuts shortcuts;

    final Team team;

    TeamShortcutBitmapTarget(AppShortcuts shortcuts, Team team) {
        this.shortcuts = shortcuts;
        this.team = team;
    }

    @Override
    public void onLoadFailed(Drawable error) {
        // The fallback is published so the team entry is not left out when the image cannot be
        // loaded.
        super.onLoadFailed(error);
        ShortcutInfo shortcutInfo = shortcuts.createTeamShortcut(team, Icon.createWithResource(shortcuts.context, R.drawable.ic_shield_black));
        shortcuts.publishShortcuts(shortcutInfo);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
        Icon icon = Icon.createWithBitmap(resource);
        ShortcutInfo shortcutInfo = shortcuts.createTeamShortcut(team, icon);
        shortcuts.publishShortcuts(shortcutInfo);
    }
}
