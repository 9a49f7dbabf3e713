/*
 * Maintains the launcher's dynamic shortcuts and asks the launcher to pin single team or kamp
 * shortcuts. refreshShortcuts runs on each EmptyEvent from EventBus and picks the team entry. If
 * the team has a shield, a Glide target class loads the image and later calls createTeamShortcut
 * and publishShortcuts. Otherwise the team entry uses a default icon, or a choose-team entry is
 * used when there is no team. publishShortcuts always writes three entries together. The pin
 * methods record each request through the AnalyticsTracker held in kampRepo.
 */
package com.solranor.kamps.shortcuts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.graphics.drawable.PictureDrawable;
import android.os.Build;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import app.analytics.AnalyticsTracker;

import com.solranor.core.data.Team;
import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.kamps.R;
import com.solranor.kamps.ui.events.EmptyEvent;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.database2.ViewUtils;
import com.solranor.kamps.utils.glide.GlideHelper;
import com.solranor.kamps.view.kamp.ManageKampsActivity;
import com.solranor.kamps.view.main.MainActivity;
import com.solranor.kamps.view.matchesByDay.MatchesByDayActivity;
import com.solranor.kamps.view.team.ChooseCurrentTeamActivity;
import com.solranor.kamps.view.teamDetails.TeamDetailsActivity;

import timber.log.Timber;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppShortcuts {
    /**
     * Package-private so the Glide target classes can build icons and pin requests with it.
     */
    Context context;
    private StandingsRepository teamRepo;
    /**
     * Package-private so the Glide targets can record team shortcuts after an image loads.
     */
    AnalyticsTracker kampRepo;

    public AppShortcuts(Context context, StandingsRepository teamRepo, AnalyticsTracker kampRepo) {
        this.context = context;
        this.teamRepo = teamRepo;
        this.kampRepo = kampRepo;
        // Registers in the constructor, so every instance receives EmptyEvent from then on.
        EventBus.getDefault().register(this);
    }

    /**
     * Shares the ID "TEAM" with createTeamShortcut, so the choose-team entry and the team entry
     * take the same slot.
     */
    private ShortcutInfo createChooseTeamShortcut() {
        return new ShortcutInfo.Builder(context, "TEAM")
                .setShortLabel(context.getString(R.string.chooseCurrentTeam))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_shield_black))
                .setIntents(chooseTeamIntents())
                .build();
    }

    /**
     * With setIntents, the last intent is launched and MainActivity sits under it in the back
     * stack, so Back returns to the main screen. The other intent builders follow the same
     * pattern.
     */
    private Intent[] chooseTeamIntents() {
        return new Intent[] {
                MainActivity.createIntent(context),
                ChooseCurrentTeamActivity.newIntent(context)
        };
    }

    private ShortcutInfo createMatchesTodayShortcut() {
        return new ShortcutInfo.Builder(context, "MATCHES_TODAY")
                .setShortLabel(context.getString(R.string.matchesToday))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_goal))
                .setIntents(matchesTodayIntents())
                .build();
    }

    private Intent[] matchesTodayIntents() {
        return new Intent[] {
                MainActivity.createIntent(context),
                MatchesByDayActivity.createIntent(context)
        };
    }

    private ShortcutInfo createSimulationsShortcut() {
        return new ShortcutInfo.Builder(context, "SIMULATIONS")
                .setShortLabel(context.getString(R.string.simulador))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_user_black))
                .setIntents(simulationsIntents())
                .build();
    }

    private Intent[] simulationsIntents() {
        return new Intent[] {
                MainActivity.createIntent(context),
                ManageKampsActivity.createIntent(context, true)
        };
    }

    /**
     * Needs API 25 (N_MR1) or higher; on older versions nothing happens. The ID must match the one
     * in createMatchesTodayShortcut.
     */
    public void reportMatchesTodayUsed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager != null) {
                shortcutManager.reportShortcutUsed("MATCHES_TODAY");
            } else {
                Timber.e("ShortcutManager is null");
            }
        }
    }

    public void reportSimulationsUsed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager != null) {
                shortcutManager.reportShortcutUsed("SIMULATIONS");
            } else {
                Timber.e("ShortcutManager is null");
            }
        }
    }

    public void reportTeamUsed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager != null) {
                shortcutManager.reportShortcutUsed("TEAM");
            } else {
                Timber.e("ShortcutManager is null");
            }
        }
    }

    /**
     * Delivered on the main thread; any EmptyEvent rebuilds the whole set of dynamic shortcuts.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onMessage(EmptyEvent event) {
        refreshShortcuts();
    }

    /**
     * Returns whether the launcher supports pin requests, which showKampNotification and
     * showTeamNotification rely on.
     */
    public boolean areNotificationsEnabled() {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context);
    }

    private Intent[] teamIntents(Team team) {
        return new Intent[] {
                MainActivity.createIntent(context),
                TeamDetailsActivity.newIntent(context, team)
        };
    }

    /**
     * Does nothing below API 25. A team with a shield publishes later, from the Glide target, so
     * the shortcuts update asynchronously in that branch.
     */
    public void refreshShortcuts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            Team team = teamRepo.createEmptyTeam();
            if (team != null) {
                if (team.hasShield()) {
                    // SVG URLs are decoded as PictureDrawable and rasterized by the target; other
                    // URLs load directly as a Bitmap.
                    if (ViewUtils.isSvgUrl(team.getShield())) {
                        GlideHelper.with(context).as(PictureDrawable.class).load(team.getShield()).into(new TeamShortcutSvgTarget(this, team));
                    } else {
                        GlideHelper.with(context).asBitmap().load(team.getShield()).into(new TeamShortcutBitmapTarget(this, team));
                    }
                } else {
                    ShortcutInfo shortcutInfo = createTeamShortcut(team, Icon.createWithResource(context, R.drawable.ic_shield_black));
                    publishShortcuts(shortcutInfo);
                }
            } else {
                publishShortcuts(createChooseTeamShortcut());
            }
        }
    }

    /**
     * setDynamicShortcuts replaces the whole list. Matches-today and simulations are rebuilt every
     * time, so the team entry can never be published alone.
     */
    void publishShortcuts(ShortcutInfo teamShortcut) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager != null) {
                shortcutManager.setDynamicShortcuts(Arrays.asList(createMatchesTodayShortcut(),
                        createSimulationsShortcut(), teamShortcut));
            } else {
                Timber.e("ShortcutManager is null");
            }
        }
    }

    /**
     * Package-private and final because the Glide targets call it once the icon is ready.
     */
    final ShortcutInfo createTeamShortcut(Team team, Icon icon) {
        return new ShortcutInfo.Builder(context, "TEAM")
                .setShortLabel(team.getName())
                .setIcon(icon)
                .setIntents(teamIntents(team))
                .build();
    }

    /**
     * A kamp without a URL is never pinned. A null or empty kamp records null and returns false.
     */
    public boolean showKampNotification(KampInterface kamp) {
        if (kamp != null && !kamp.isEmpty()) {
            // The ID comes from kamp.hashCode(), so kamps with equal hashes get the same
            // pinned-shortcut ID.
            ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(context, String.valueOf(kamp.hashCode()));
            builder.setShortLabel(kamp.getMatchLabel());
            builder.setIcon(IconCompat.createWithResource(context, R.mipmap.ic_launcher));
            builder.setIntent(MainActivity.createIntentForKamp(context, kamp));
            ShortcutInfoCompat notification = builder.build();

            // Only asks the launcher; true is returned whether or not the user accepts, and no
            // result callback is passed.
            ShortcutManagerCompat.requestPinShortcut(context, notification, null);
            kampRepo.addKampShortcut(kamp);
            return true;
        }

        kampRepo.addKampShortcut((KampInterface) null);
        return false;
    }

    /**
     * Returns true for any non-null team, even while the shield image is still loading. In that
     * case the analytics record and the pin request happen later in the Glide target.
     */
    public boolean showTeamNotification(Team team) {
        if (team != null) {
            // The ID comes from team.hashCode(), the same scheme as kamp shortcuts.
            ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(context, String.valueOf(team.hashCode()));
            builder.setShortLabel(team.getName());
            builder.setIntents(teamIntents(team));

            if (team.hasShield()) {
                if (ViewUtils.isSvgUrl(team.getShield())) {
                    GlideHelper.with(context).as(PictureDrawable.class).load(team.getShield()).into(new TeamNotificationSvgTarget(this, team, builder));
                } else {
                    GlideHelper.with(context).asBitmap().load(team.getShield()).into(new TeamNotificationBitmapTarget(this, team, builder));
                }
            } else {
                // Without a shield, the default icon is set, and the pin request and analytics
                // record happen immediately.
                builder.setIcon(IconCompat.createWithResource(context, R.drawable.ic_shield_black));
                ShortcutManagerCompat.requestPinShortcut(context, builder.build(), null);
                kampRepo.addTeamShortcut(team);
            }
            return true;
        }

        kampRepo.addTeamShortcut((Team) null);
        return false;
    }
}
