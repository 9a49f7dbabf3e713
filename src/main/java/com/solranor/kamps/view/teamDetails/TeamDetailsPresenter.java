/*
 * Drives the team-details screen. loadTeam attaches the view and looks the team up by name. If the
 * team is found, it shows the team on the chosen tab, sets the title, starts loading the shield
 * image whose palette recolors the view, shows ads with keywords and logs the visit. Later calls
 * from the activity toggle the current team, refresh the menu, store the selected tab and add a
 * shortcut. Until loadTeam runs, view is a no-op view and team is null. ChooseTeamCallback reads
 * and replaces team and uses view directly.
 */
package com.solranor.kamps.view.teamDetails;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.text.TextUtils;

import app.analytics.AnalyticsTracker;

import com.solranor.core.data.Team;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.database2.ThemeHelper;
import com.solranor.kamps.database2.ViewUtils;
import com.solranor.kamps.shortcuts.AdsController;
import com.solranor.kamps.shortcuts.AppShortcuts;
import com.solranor.kamps.shortcuts.TeamLoader;
import com.solranor.kamps.shortcuts.TeamSaver;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.utils.glide.GlideHelper;
import com.solranor.kamps.utils.glide.LayerTypeRequestListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class TeamDetailsPresenter implements TeamDetailsPresenterContract {

    /**
     * Starts as a no-op view so that calls made before loadTeam are harmless; loadTeam replaces
     * it.
     */
    TeamDetailsView view = new NoOpTeamDetailsView();

    private Context context;
    private AppPreferences tabNavigator;
    private AdsController teamInfo;
    private TeamSaver teamChooser;
    StandingsRepository teamLoader;
    private TeamLoader teamPreferences;
    private AppShortcuts favorites;
    private AnalyticsTracker teamTracker;

    /**
     * Null until loadTeam finds a team, and it stays null after a failed lookup.
     * ChooseTeamCallback replaces it after each successful save.
     */
    Team team;

    public TeamDetailsPresenter(
            Context context,
            AppPreferences tabNavigator,
            AdsController teamInfo,
            TeamSaver teamChooser,
            StandingsRepository teamLoader,
            TeamLoader teamPreferences,
            AppShortcuts favorites,
            AnalyticsTracker teamTracker) {

        this.context = context;
        this.tabNavigator = tabNavigator;
        this.teamInfo = teamInfo;
        this.teamChooser = teamChooser;
        this.teamLoader = teamLoader;
        this.teamPreferences = teamPreferences;
        this.favorites = favorites;
        this.teamTracker = teamTracker;
    }

    /**
     * A current team gets the unchoose title with the filled favorite icon, and any other team
     * gets the choose title with the outlined icon. A null team leaves the menu unchanged.
     */
    final void refreshMenuItems() {
        if (team != null) {
            if (team.isCurrent()) {
                view.setMenuTitle(R.string.unchooseCurrentTeam);
                view.setMenuIcon(ThemeHelper.getFavoriteIconRes(context));
            } else {
                view.setMenuTitle(R.string.chooseCurrentTeam);
                view.setMenuIcon(ThemeHelper.getFavoriteBorderIconRes(context));
            }
        }
    }

    private List<String> collectTeamInfo() {
        // Names are appended to the list returned by the ads controller, so that list must accept
        // additions. When a team is loaded, the list ends with its name and then its sigla.
        List<String> teamAndKampNames = teamInfo.getTeamAndKampNames();
        if (team != null) {
            teamAndKampNames.add(team.getName());
            teamAndKampNames.add(team.getSigla());
        }

        return teamAndKampNames;
    }

    public void chooseCurrentTeam() {
        // Passes the team as it is now, which is null before loadTeam. ChooseTeamCallback updates
        // the team and the menu when the save finishes.
        teamChooser.saveTeam(team, new ChooseTeamCallback(this));
    }

    public void updateMenu() {
        refreshMenuItems();
        // A shortcut is offered only when championships exist and favorites reports that
        // notifications are enabled.
        view.setAddShortcutVisible(MyApp.getChampionships().length > 0 && favorites.areNotificationsEnabled());
    }

    public void loadTeam(TeamDetailsView view, String teamName) {
        // Stored before the lookup, so the not-found dialog and later calls go to this view even
        // when no team is found.
        this.view = view;

        team = teamLoader.findTeamByName(teamName);

        if (team == null) {
            view.showTeamNotFound();
            return;
        }

        // A team with an empty URL always opens on tab 1, the matches page. Otherwise
        // tabNavigator.getTeamDetailsSelectedTab(1) decides. Example: a stored tab of 0 and a
        // non-empty URL open the news page.
        int currentSelectedTab = TextUtils.isEmpty(team.getUrl()) ? 1 : tabNavigator.getTeamDetailsSelectedTab(1);

        view.showTeam(team, currentSelectedTab);

        if (team.isCurrent()) {
            favorites.reportTeamUsed();
        }

        view.setTitle(team.getName());

        teamPreferences.loadTeam(team, true);

        // Both image targets hold the view only weakly, so a slow image load does not keep a
        // finished activity alive.
        WeakReference taskViewRef = new WeakReference(view);

        // SVG shields load as a PictureDrawable, which TeamLogoTarget turns into a bitmap before
        // building the palette. Other shields load directly as a Bitmap.
        if (ViewUtils.isSvgUrl(team.getShield())) {
            GlideHelper.with(context)
                    .as(PictureDrawable.class)
                    .load(team.getShield())
                    .listener(new LayerTypeRequestListener())
                    .into(new TeamLogoTarget(this, taskViewRef));
        } else {
            GlideHelper.with(context)
                    .asBitmap()
                    .load(team.getShield())
                    .into(new TeamBitmapTarget(this, taskViewRef));

        }

        // Ads are shown or hidden as the ads controller decides, with the keywords built by
        // collectTeamInfo.
        view.showAds(teamInfo.shouldShowAds(), collectTeamInfo());

        teamTracker.logViewTeam(team);
    }

    public void selectTab(int selectedTabPosition) {
        // The position is read again by loadTeam the next time this screen opens a team with a
        // URL.
        tabNavigator.setTeamDetailsSelectedTab(selectedTabPosition);
    }

    public void addShortcut() {
        // A false result means no notification shortcut was shown, so the user gets a failure
        // message. Success shows nothing here.
        if (!favorites.showTeamNotification(team)) {
            view.showLongMessage(R.string.add_shortcut_fail);
        }
    }
}
