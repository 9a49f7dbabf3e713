/*
 * Drives the match detail screen. attachView looks the match up by team names and date, loads both
 * standings and fills the view, offering the comparator tab only when both standings exist.
 * Pull-to-refresh, connectivity changes and minute ticks each lead to refreshMatch, which
 * schedules an update whose result comes back as a MatchRefreshEvent on the EventBus. Follow state
 * and the keep-screen-on preference are read and toggled here and pushed to the menu. Calls come
 * in pairs: attachView sets up the bus subscription and connectivity receiver, start adds the tick
 * receiver, and stop and detachView remove them.
 */
package com.solranor.kamps.view.matchDetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Pair;

import app.analytics.AnalyticsTracker;

import com.solranor.core.data.Match;
import com.solranor.core.data.TeamPontosCorridos;
import com.solranor.kamps.R;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.database2.ThemeHelper;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.persistence.room.followMatch.FollowMatchRepository;
import com.solranor.kamps.shortcuts.AdsController;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;
import com.solranor.kamps.shortcuts.TeamMatchFilter;
import com.solranor.kamps.ui.events.MatchEvent;
import com.solranor.kamps.ui.events.MatchRefreshEvent;

import timber.log.Timber;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchDetailPresenter implements MatchDetailScope {

    private AppPreferences keepScreenSettings;
    /**
     * Never null: the no-op EmptyMatchDetailView stands in before attachView and after detachView.
     */
    private MatchDetailView view;
    private MatchRepository matchRepository;
    private MatchLanceUpdater matchActions;
    private Context context;
    private ConnectionManager networkChecker;
    private TeamMatchFilter followRepository;
    /**
     * Null before attachView, when the lookup finds nothing, and after detachView. While it is
     * null, most methods do nothing or only stop the refresh spinner.
     */
    private Match match;
    private TeamPontosCorridos homeStanding;
    private TeamPontosCorridos awayStanding;
    /**
     * A null receiver field means that receiver is not registered.
     */
    private BroadcastReceiver connectivityReceiver;
    private BroadcastReceiver timeTickReceiver;
    private FollowMatchRepository followDao;
    private StandingsRepository standingsRepository;
    private AdsController adManager;
    private AnalyticsTracker tracker;

    public MatchDetailPresenter(Context context,
                                ConnectionManager networkChecker,
                                TeamMatchFilter followRepository,
                                MatchRepository matchRepository,
                                FollowMatchRepository followDao,
                                StandingsRepository standingsRepository,
                                AdsController adManager,
                                AppPreferences keepScreenSettings,
                                MatchLanceUpdater matchActions,
                                AnalyticsTracker tracker) {

        this.tracker = tracker;
        view = new EmptyMatchDetailView();
        this.context = context;
        this.networkChecker = networkChecker;
        this.followRepository = followRepository;
        this.matchRepository = matchRepository;
        this.followDao = followDao;
        this.standingsRepository = standingsRepository;
        this.adManager = adManager;
        this.keepScreenSettings = keepScreenSettings;
        this.matchActions = matchActions;
    }

    private void registerConnectivityReceiver(){
        // Unregistering any earlier instance first keeps at most one connectivity receiver from
        // this presenter registered.
        if(connectivityReceiver != null){
            context.unregisterReceiver(connectivityReceiver);
        }
        connectivityReceiver = new ConnectivityReceiver(this);
        context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void registerTimeTickReceiver(){
        if(timeTickReceiver != null){
            context.unregisterReceiver(timeTickReceiver);
        }
        timeTickReceiver = new TimeTickReceiver(this);
        // ACTION_TIME_TICK arrives once a minute and only to receivers registered in code, so
        // while resumed the match is refreshed about every minute.
        context.registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    private void updateKeepScreenOption() {
        // The title is the opposite of the saved setting: saved on gives notkeepScreenOn, saved
        // off gives keepScreenOn.
        if (keepScreenSettings.isSavedKeepDeviceOn()) {
            view.setKeepScreenOnTitle(R.string.notkeepScreenOn);
        } else {
            view.setKeepScreenOnTitle(R.string.keepScreenOn);
        }
    }

    private void updateFollowOption() {
        if(match != null) {
            if (!match.isUpcoming()) {
                view.setFollowVisible(false);
            } else {
                view.setFollowVisible(true);
                // blockingGet waits on this thread for the stored follow record. A record means
                // the match is followed, which gives the unfollow title and the checked icon.
                if (followDao.observeFollowMatch(match).blockingGet() != null) {
                    view.setFollowTitle(R.string.unfollowGame);
                    view.setFollowIcon(ThemeHelper.getPlaylistAddCheckIconRes(context));
                } else {
                    view.setFollowTitle(R.string.followGame);
                    view.setFollowIcon(ThemeHelper.getPlaylistAddIconRes(context));
                }
            }
        }
    }

    private void unregisterConnectivityReceiver(){
        // Nulling after unregistering means a second call, as from both stop and detachView, does
        // nothing instead of unregistering twice.
        if(connectivityReceiver != null){
            context.unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
    }

    private void unregisterTimeTickReceiver(){
        if(timeTickReceiver != null){
            context.unregisterReceiver(timeTickReceiver);
            timeTickReceiver = null;
        }
    }

    public void attachView(MatchDetailView view, String homeTeamName, String awayTeamName, Date date){
        this.view = view;
        match = matchRepository.findMatchByTeamsAndDate(homeTeamName, awayTeamName, date);
        if(match == null){
            view.showMatchNotFound();
            return;
        }
        // The comparator flag below is true only when both standings are non-null. If either is
        // missing, the pager has three tabs.
        Pair<TeamPontosCorridos, TeamPontosCorridos> standings = standingsRepository.findStandingsForMatch(match);
        homeStanding = standings.first;
        awayStanding = standings.second;
        view.setAdVisible(adManager.shouldShowAds());
        view.showMatchList(match);
        view.showMatchTabs(match, homeStanding != null && awayStanding != null);
        view.setupRefresh();
        view.setKeepScreenOn(keepScreenSettings.isSavedKeepDeviceOn());
        // CONNECTIVITY_ACTION is a sticky broadcast, so registering usually triggers one
        // refreshMatch at once. That is why the view is filled first.
        registerConnectivityReceiver();
        tracker.logViewMatch(match);
        // Subscribing last means the events are handled only once the match and the view are set.
        EventBus.getDefault().register(this);
    }

    public void refreshMenuState() {
        updateKeepScreenOption();
        updateFollowOption();
    }

    /**
     * Paired with onResume and onPause. The minute tick runs only while resumed, but the
     * connectivity receiver stays from attachView to detachView.
     */
    public void start(){
        registerTimeTickReceiver();
    }

    public void stop(){
        unregisterTimeTickReceiver();
    }

    /**
     * This only schedules the update; the spinner stops when its MatchRefreshEvent arrives. When
     * offline, the toast and hideRefresh happen at once.
     */
    public void refreshMatch() {
        if(match != null) {
            if (networkChecker.isNetworkConnected()) {
                matchActions.scheduleLanceUpdate(match);
            } else {
                view.showToast(R.string.no_internet_connection);
                view.hideRefresh();
            }
        } else {
            view.hideRefresh();
        }
    }

    public void destroyAds(){
        adManager.resetAdTimer();
    }

    public boolean isAdEnabled() {
        return adManager.isAdDue();
    }

    /**
     * There are four cases. Not followed and a current-team match: turn automatic following of
     * the team's matches on. Not followed otherwise: follow it. Followed and a current-team match:
     * ask for confirmation. Followed otherwise: unfollow it. Errors are only logged.
     */
    public void toggleFollow() {
        if(match != null) {
            if (followDao.observeFollowMatch(match).blockingGet() == null) {
                if (followRepository.involvesTeam(match)) {
                    // blockingGet on each follow action returns null on success and the error
                    // otherwise.
                    Throwable e = matchActions.syncFollowedMatches().blockingGet();
                    if (e != null) {
                        Timber.e(e);
                    }
                } else {
                    Throwable e = matchActions.followMatch(match).blockingGet();
                    if (e != null){
                        Timber.e(e);
                    }
                }
            } else {
                if (followRepository.involvesTeam(match)) {
                    view.showUnfollowDialog();
                } else {
                    // Only unfollowing a single match
                    Throwable e = matchActions.unfollowMatch(match).blockingGet();
                    if (e != null) {
                        Timber.e(e);
                    }
                }
            }
        }
    }

    /**
     * The preference is read back after writing, so the window flag and the menu title both follow
     * the stored value.
     */
    public void toggleKeepScreenOn() {
        keepScreenSettings.setSavedKeepDeviceOn(!keepScreenSettings.isSavedKeepDeviceOn());
        view.setKeepScreenOn(keepScreenSettings.isSavedKeepDeviceOn());
        updateKeepScreenOption();
    }

    /**
     * Confirming turns automatic following off and unfollows all the team's matches rather than
     * only this match.
     */
    public void confirmUnfollow() {
        Throwable e = matchActions.forceSyncFollowedMatches().blockingGet();
        if (e != null) {
            Timber.e(e);
        }
    }

    /**
     * Undoes what attachView and start set up and clears the match state. Late callbacks then fall
     * on the no-op view.
     */
    public void detachView() {
        EventBus.getDefault().unregister(this);
        unregisterConnectivityReceiver();
        unregisterTimeTickReceiver();
        view = new EmptyMatchDetailView();
        match = null;
        homeStanding = null;
        awayStanding = null;

    }

    /**
     * Events for other matches are ignored. If isActive is true, the match is reloaded from the
     * repository and the follow item and list are redrawn; a reload returning null leaves the
     * presenter with no match. Otherwise the user sees a toast: no_internet_connection when
     * offline, or sync_error when online and the match has a URL. An online match with no URL gets
     * no toast. The spinner stops either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MatchRefreshEvent event) {
        if (match != null && match.equals(event.getMatch())) {
            if (event.isActive()) {
                match = matchRepository.findEquivalentMatch(match);
                updateFollowOption();
                if(match != null) {
                    view.showMatchList(match);
                }
            }else{
                if(!networkChecker.isNetworkConnected()){
                    view.showToast(R.string.no_internet_connection);
                }else if(match.hasUrl()){
                    view.showToast(R.string.sync_error);
                }
            }
            view.hideRefresh();
        }
    }

    /**
     * Any event about the shown match redraws the follow item, so follow changes made elsewhere
     * reach the menu.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MatchEvent event) {
        if (match != null && match.equals(event.getMatch())) {
            updateFollowOption();
        }
    }

    /**
     * The list is hidden on the last tab only. With four tabs that is index 3; with three it is
     * index 2.
     */
    public void onTabChanged(int newTabPosition) {
        if(newTabPosition == view.getLastTabIndex()){
            view.setListVisible(false);
        }else{
            view.setListVisible(true);
        }
    }

    /**
     * Starts from the ad controller's team and kamp names and appends the match name, both team
     * names and the stadium. The activity uses the result as ad keywords. Without a match, only
     * the controller's names are returned.
     */
    public List<String> getShareTexts() {
        List<String> shareTexts = adManager.getTeamAndKampNames();
        if(match != null){
            shareTexts.add(match.getName());
            shareTexts.add(match.getHomeTeamValue().getName());
            shareTexts.add(match.getAwayTeamValue().getName());
            shareTexts.add(match.getStadiumValue());
        }
        return shareTexts;
    }

    /**
     * Uses Match.equals against the held match, so it is false while no match is held.
     */
    public boolean isCurrentMatch(Match match) {
        return match.equals(this.match);
    }
}
