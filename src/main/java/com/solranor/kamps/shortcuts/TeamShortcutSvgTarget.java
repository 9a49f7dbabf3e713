/*
 * Glide target used by refreshShortcuts for SVG shields. It rasterizes the loaded picture into a
 * bitmap icon and publishes the team shortcut with it. If the load fails it uses the default
 * shield icon, so the dynamic shortcuts are still updated.
 */
package com.solranor.kamps.shortcuts;

import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.PictureDrawable;

import com.solranor.core.data.Team;
import com.solranor.kamps.R;
import com.solranor.kamps.database2.ViewUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class TeamShortcutSvgTarget extends SimpleTarget<PictureDrawable> {

    final AppShortcuts shortcuts;

    final Team team;

    TeamShortcutSvgTarget(AppShortcuts shortcuts, Team team) {
        this.shortcuts = shortcuts;
        this.team = team;
    }

    @Override
    public void onLoadFailed(Drawable error) {
        super.onLoadFailed(error);
        ShortcutInfo shortcutInfo = shortcuts.createTeamShortcut(team, Icon.createWithResource(shortcuts.context, R.drawable.ic_shield_black));
        shortcuts.publishShortcuts(shortcutInfo);
    }

    @Override
    public void onResourceReady(PictureDrawable resource, Transition<? super PictureDrawable> glideAnimation) {
        // 48*4 gives 192 by 192 pixels; Icon.createWithBitmap needs a bitmap, not the
        // PictureDrawable.
        Icon icon = Icon.createWithBitmap(ViewUtils.toScaledBitmap(resource, 48*4, 48*4));
        ShortcutInfo shortcutInfo = shortcuts.createTeamShortcut(team, icon);
        shortcuts.publishShortcuts(shortcutInfo);
    }
}
