/*
 * Drives the main screen for either a followed championship or a simulated one, choosing the mode
 * in start() by whether a simulator kamp name is passed. start() calls reset() and then loads the
 * kamp and its phase from the repositories. It pushes them to the MainView, registers the
 * receivers and finally subscribes to the EventBus, and reset() undoes all of this. currentKamp,
 * currentPhase and view are shared state that setPhase, the bus handlers and the user actions read
 * and replace. The view is an EmptyMainView until start() supplies the real one. onResume and
 * onPause pair the time-tick receiver.
 */
package com.solranor.kamps.view.main;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.PictureDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.TextUtils;

import app.analytics.AnalyticsTracker;
import app.util.DateUtils;
import app.util.ObjectUtils;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.Team;
import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.interfaces.PhaseInterface;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.ui.events.EmptyEvent;
import com.solranor.kamps.ui.events.EmptyStateEvent;
import com.solranor.kamps.ui.events.KampNameEvent;
import com.solranor.kamps.ui.events.SelectionEvent;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.database.realm.KampQueries;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.PhaseRepository;
import com.solranor.kamps.database.realm.SimuladoStepListener;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.database2.ShareHelper;
import com.solranor.kamps.database2.ThemeHelper;
import com.solranor.kamps.database2.ViewUtils;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.shortcuts.AdsController;
import com.solranor.kamps.shortcuts.AppShortcuts;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.utils.glide.GlideHelper;
import com.solranor.kamps.utils.glide.LayerTypeRequestListener;
import com.solranor.kamps.view.adicionais.SettingsActivity;
import com.solranor.kamps.view.kamp.ManageKampsActivity;
import com.solranor.kamps.view.matchesByDay.MatchesByDayActivity;
import com.solranor.kamps.view.team.ChooseCurrentTeamActivity;
import com.solranor.kamps.view.teamDetails.TeamDetailsActivity;
import com.google.android.gms.ads.reward.RewardItem;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the drawer click listener, so refreshMatches can hand this presenter to showKamps and
 * receive onKampClick callbacks.
 */
public class MainPresenter implements MainMarker, KampDrawerAdapter.OnKampClickListener {

    private BroadcastReceiver connectivityReceiver;
    private BroadcastReceiver timeTickReceiver;

    private AdsController adsManager;
    private AppPreferences preferences;
    KampSyncManager kampSelector;
    private PhaseInterface currentPhase;
    ConnectionManager networkHelper;
    private AppShortcuts shortcutHelper;
    /**
     * Set only in start() and fixed until the next start; methods branch on it, and receivers are
     * never registered while it is true.
     */
    private boolean isSimulator;

    private PhaseRepository phaseRepository;
    private KampQueries matchRepository;
    private StandingsRepository teamRepository;
    private SimuladoStepListener kampEditor;
    Context context;
    MainView view;
    KampInterface currentKamp;
    KampStore kampRepository;
    private AnalyticsTracker tracker;

    public MainPresenter(Context context, ConnectionManager networkHelper, KampSyncManager kampSelector, AppPreferences preferences, AdsController adsManager, AppShortcuts shortcutHelper, KampStore kampRepository, PhaseRepository phaseRepo, KampQueries matchRepo, StandingsRepository teamRepo, SimuladoStepListener kampEditor, AnalyticsTracker tracker) {
        this.tracker = tracker;
        // Placeholder view, so calls made before start() do not hit null; reset() puts a new one
        // back.
        this.view = new EmptyMainView();
        this.shortcutHelper = shortcutHelper;
        this.context = context;
        this.networkHelper = networkHelper;
        this.kampSelector = kampSelector;
        this.preferences = preferences;
        this.adsManager = adsManager;
        this.kampRepository = kampRepository;
        this.phaseRepository = phaseRepo;
        this.matchRepository = matchRepo;
        this.teamRepository = teamRepo;
        this.kampEditor = kampEditor;
    }

    /**
     * Returns early in simulator mode. Otherwise any existing receiver is unregistered before a
     * new KampsChangedReceiver is made, so repeated onResume or bus restarts never leave two
     * registered. ACTION_TIME_TICK arrives once a minute from the system.
     */
    private void registerTimeTickReceiver() {
        if (isSimulator) return;
        if (timeTickReceiver != null) {
            context.unregisterReceiver(timeTickReceiver);
        }
        timeTickReceiver = new KampsChangedReceiver(this);
        context.registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    /**
     * In simulator mode, navigation is disabled and nothing is loaded. Otherwise the team from
     * createEmptyTeam decides the icon. If the team is null or has an empty shield, the default
     * shield resource is used. If not, the team's name is shown and Glide loads the shield: as a
     * PictureDrawable with a LayerTypeRequestListener when ViewUtils calls it an SVG URL, and as a
     * bitmap otherwise.
     */
    private void loadTeamLogo() {
        if (isSimulator) {
            view.setNavigationEnabled(false);
        } else {
            view.setNavigationEnabled(true);
            Team cur = teamRepository.createEmptyTeam();
            if (cur == null || TextUtils.isEmpty(cur.getShield())) {
                view.setCurrentTeamIcon(ThemeHelper.getShieldIconRes(context));
            } else {
                view.showKampName(cur.getName());
                if (ViewUtils.isSvgUrl(cur.getShield())) {
                    GlideHelper.with(context)
                            .as(PictureDrawable.class)
                            .load(cur.getShield())
                            .listener(new LayerTypeRequestListener())
                            .into(new PictureDrawableTarget(this));
                } else {
                    GlideHelper.with(context)
                            .asBitmap()
                            .load(cur.getShield())
                            .into(new BitmapTarget(this));
                }
            }
        }
    }

    /**
     * The menu is enabled on one tab unconditionally, and on the next tab only for a phase whose
     * isPontosCorridos() is false: tabs 1 and 2 in simulator mode, 0 and 1 otherwise. Example:
     * simulator mode on tab 2 with a null phase disables the menu.
     */
    private void updatePhaseButtons() {
        if (isSimulator) {
            if (view.getSelectedPosition() == 1) {
                view.setMenuEnabled(true);
            } else if (view.getSelectedPosition() == 2 && currentPhase != null && !currentPhase.isPontosCorridos()) {
                view.setMenuEnabled(true);
            } else {
                view.setMenuEnabled(false);
            }
        } else {
            if (view.getSelectedPosition() == 0) {
                view.setMenuEnabled(true);
            } else if (view.getSelectedPosition() == 1 && currentPhase != null && !currentPhase.isPontosCorridos()) {
                view.setMenuEnabled(true);
            } else {
                view.setMenuEnabled(false);
            }
        }
    }

    /**
     * Refreshing is turned on only when two or more kamps are stored. The drawer list comes from
     * findFollowedKampsNamed with this presenter as the click listener.
     */
    private void refreshMatches() {
        view.hideKeyboard();
        if (isSimulator) {
            view.showRetry();
        } else {
            view.setSearchEnabled(false);
            if (kampRepository.countKamps() > 1) {
                view.setRefreshing(true);
            } else {
                view.setRefreshing(false);
            }

            List<Kamp> list = matchRepository.findFollowedKampsNamed(currentKamp);
            view.showKamps(list, this);
        }
    }

    /**
     * The local currentPhase shadows the field: the phase fetched here is only displayed, never
     * stored. setPhase is what updates the field.
     */
    private void updatePhaseView() {
        if (isSimulator) return;
        if (isKampEmpty()) {
            view.hideProgress();
        } else {
            view.showKamp(currentKamp);
            PhaseInterface currentPhase = phaseRepository.getCurrentPhase(currentKamp);
            if (currentPhase == null) {
                view.showProgress();
            } else {
                view.showPhase(currentPhase);
            }
        }
    }

    private void unregisterConnectivityReceiver() {
        if (isSimulator) return;
        if (connectivityReceiver != null) {
            context.unregisterReceiver(connectivityReceiver);
            this.connectivityReceiver = null;
        }
    }

    private void unregisterTimeTickReceiver() {
        if (isSimulator) return;
        if (timeTickReceiver != null) {
            context.unregisterReceiver(timeTickReceiver);
            this.timeTickReceiver = null;
        }
    }

    /**
     * Adds to the list returned by adsManager directly, so that list must be mutable; with no
     * phase loaded, it is returned unchanged.
     */
    private List<String> getMenuNames() {
        List<String> list = adsManager.getTeamAndKampNames();
        if (currentPhase != null) {
            list.add(currentPhase.getName());
        }
        return list;
    }

    /**
     * True when no kamp is loaded or the loaded kamp reports isEmpty().
     */
    final boolean isKampEmpty() {
        return currentKamp == null || currentKamp.isEmpty();
    }

    /**
     * Same replace-then-register pattern as the time-tick receiver, listening for
     * CONNECTIVITY_ACTION; reset() is the only caller that removes it.
     */
    private void registerConnectivityReceiver() {
        if (isSimulator) return;
        if (connectivityReceiver != null) {
            context.unregisterReceiver(connectivityReceiver);
        }
        this.connectivityReceiver = new NoInternetReceiver(this);
        context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void openMatchesByDay() {
        view.startActivity(MatchesByDayActivity.createIntent(context));
    }

    /**
     * If launching the app by package name finds no activity, this falls back to opening its store
     * page with ACTION_VIEW.
     */
    public void openAppInfo() {
        tracker.seeMoreKamps();
        try {
            view.startActivity(ShareHelper.getLaunchIntent(context, "com.solranor.kamps"));
        } catch (ActivityNotFoundException anfe) {
            view.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/details?id=com.solranor.kamps")));
        }
    }

    /**
     * reloadPhase, selectNextPhase and showPhases differ only in which repository call yields the
     * phase; all go through setPhase.
     */
    public void reloadPhase() {
        PhaseInterface phase = phaseRepository.updatePhase(currentPhase);
        setPhase(phase);
    }

    public void refreshView() {
        updatePhaseButtons();

        loadTeamLogo();

        view.setListEnabled(adsManager.adsEnabled(), getMenuNames());

        if (isSimulator) {
            view.setBackEnabled(false);
            view.setFabVisible(false);
            view.setLoading(false);
            view.setSwipeEnabled(true);
            view.setToolbarVisible(false);
        } else {
            // Back and FAB visibility are read once from the current connection state; refreshView
            // must be called again to follow later changes.
            view.setBackEnabled(networkHelper.isNetworkConnected());
            view.setFabVisible(networkHelper.isNetworkConnected());
            // Both conditions must hold: more than one championship listed by MyApp and
            // notifications enabled.
            view.setLoading(MyApp.getChampionships().length > 1 && shortcutHelper.areNotificationsEnabled());
            view.setSwipeEnabled(false);
            view.setToolbarVisible(true);
        }
    }

    public void onResume() {
        // Registered before the simulator check, but registerTimeTickReceiver itself returns early
        // in simulator mode.
        registerTimeTickReceiver();

        if (isSimulator) return;

        // Opens the drawer while no championship is chosen and closes it otherwise.
        if (isKampEmpty()) {
            view.refresh();
        } else {
            view.hideEmptyState();

            // One-time dialog for this championship, only before the cut-off date
            if (currentKamp != null && currentKamp.getMatchLabel().equalsIgnoreCase("Brasileirão")
                    && !preferences.isShareBrasileiraoRewardDialogAlreadyShowed()) {
                // The preference is marked only when the dialog is actually shown. After the limit
                // date, the check reruns on every resume without showing anything.
                Date limit = DateUtils.parseIsoDate("2018-07-18");
                if (DateUtils.now().before(limit)) {
                    view.showShareRewardDialog();
                    preferences.markShareBrasileiraoRewardDialogShowed();
                }
            }
        }
    }

    /**
     * Only the time-tick receiver follows the resume/pause cycle; the connectivity receiver stays
     * registered until reset().
     */
    public void onPause() {
        unregisterTimeTickReceiver();
    }

    public void selectNextPhase() {
        PhaseInterface phase = phaseRepository.resetPhase(currentPhase);
        setPhase(phase);
    }

    public void rateApp() {
        // The market URI is for the store app. The rated flag is saved only when an activity
        // started, and the tracker logs true or false either way.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        try {
            view.startActivity(i);

            preferences.setUserPerformedRating(true);
            tracker.logRateUs(true);
        } catch (ActivityNotFoundException e) {
            view.showMessage(R.string.not_found_app_in_market);
            tracker.logRateUs(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EmptyStateEvent event) {
        if (!isSimulator) {
            // Restarts in normal mode with no kamp name, so loadKamp falls back to the
            // repository's current kamp. start() unregisters this subscriber and registers it
            // again at its end. A time-tick receiver that was registered is registered again.
            boolean ticking = timeTickReceiver != null;
            start(view, null, null);
            if (ticking) {
                registerTimeTickReceiver();
            }
        }
    }

    public void openSupport() {
        // Logs the remove-ads event, then closes the view.
        tracker.logRemoveAds();
        view.finishView();
    }

    public void openPublisherPage() {
        Uri uri = Uri.parse("market://search?q=pub:" + "Solranor Software");
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        try {
            view.startActivity(i);
            tracker.logSeeOtherApps(true);
        } catch (ActivityNotFoundException e) {
            view.showMessage(R.string.not_found_app_in_market);
            tracker.logSeeOtherApps(false);
        }
    }

    public void showPhases() {
        PhaseInterface phase = phaseRepository.getCurrentPhase(currentKamp);
        setPhase(phase);
    }

    public void openSettings() {
        Intent intent = new Intent(context, SettingsActivity.class);
        view.startActivity(intent);
    }

    public void shareResults() {
        // In simulator mode, nothing happens without a phase. Otherwise the text is a header, the
        // phase's standings text, a footer and the store URL. Normal mode shares a recommendation
        // line, the phase code as a hashtag and the store URL. A failed start shows an error and
        // logs with a null phase.
        if (isSimulator) {
            if (currentPhase != null) {
                Intent sharingIntent = ViewUtils.createShareIntent(context);
                String shareBody = context.getString(R.string.shareSimuladorHeader) + "\n\n";

                shareBody += ShareHelper.buildStandingsText(teamRepository, currentPhase);

                shareBody += "\n\n" + context.getString(R.string.shareSimuladorFooter) + "\n";
                shareBody += ShareHelper.getPlayStoreUrl(context) + " \n\n";

                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                try {
                    view.startActivity(sharingIntent);
                    tracker.logSharePhase(currentPhase, false);
                } catch (ActivityNotFoundException e) {
                    view.showMessage(R.string.error_start_activity);
                    tracker.logSharePhase((PhaseInterface) null, false);
                }
            }
        } else {
            Intent sharingIntent = ViewUtils.createShareIntent(context);
            String shareBody = "\n\n" + context.getString(R.string.recommend) + "\n" + "#" + ShareHelper.getPhaseCode(currentPhase) + "\n";
            shareBody += ShareHelper.getPlayStoreUrl(context) + " \n\n";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            try {
                view.startActivity(sharingIntent);
                tracker.logSharePhase(currentPhase, false);
            } catch (ActivityNotFoundException e) {
                view.showMessage(R.string.error_start_activity);
                tracker.logSharePhase((PhaseInterface) null, false);
            }
        }
    }

    public void openManageKamps() {
        view.startActivity(ManageKampsActivity.createIntent(context, true));
    }

    public void toggleOrder() {
        // The sort flag is flipped first, so the message describes the new order. Date order is
        // reported when sorting by date or when no phase is loaded; otherwise group or bracket
        // order depends on isPontosCorridos().
        preferences.setSavedSortMatchByDate(!preferences.isSavedSortMatchByDate());

        if (currentPhase != null && !preferences.isSavedSortMatchByDate()) {
            if (currentPhase.isPontosCorridos()) {
                view.showMessage(R.string.orderByGroup);
            } else {
                view.showMessage(R.string.orderByChave);
            }
        } else {
            view.showMessage(R.string.orderByDate);
        }
        view.showKampPhase(currentKamp, currentPhase, isSimulator);
    }

    public void reset() {
        // Clears everything start() sets up, and is called first in start(), so every start begins
        // from empty kamp, phase and view, with no receivers.
        EventBus.getDefault().unregister(this);
        unregisterConnectivityReceiver();
        unregisterTimeTickReceiver();
        view = new EmptyMainView();
        currentKamp = null;
        currentPhase = null;
    }

    private void loadKamp(String kampName) {
        // findKamp searches with the mode flag. Only in normal mode does a null result fall back
        // to the repository's current kamp, so a simulator kamp that was not found stays null. A
        // found kamp sets the title and loads its phase through showPhases. Otherwise the phase is
        // cleared and the title asks the user to select a championship.
        currentKamp = kampRepository.findKamp(kampName, isSimulator);
        if (!isSimulator && currentKamp == null) {
            currentKamp = kampRepository.getCurrentKamp();
        }

        if (currentKamp != null) {
            view.setTitle(currentKamp.getMatchLabel());
            showPhases();
        } else {
            view.setTitle(context.getString(R.string.selectChampionship));
            currentPhase = null;
        }

        updatePhaseView();
    }

    public void addShortcut() {
        if (!shortcutHelper.showKampNotification(currentKamp)) {
            view.showMessage(R.string.add_shortcut_fail);
        }
    }

    public void onManageClicked() {
        // With no kamp loaded, this opens kamp management; otherwise it only hides the empty
        // state.
        if (isKampEmpty()) {
            view.startActivity(ManageKampsActivity.createIntent(context, false));
        } else {
            view.hideEmptyState();
        }
    }

    public void openTeamDetails() {
        // A non-null team opens its details, and a null one opens the current-team picker.
        Team cur = teamRepository.createEmptyTeam();
        if (cur != null) {
            view.startActivity(TeamDetailsActivity.newIntent(context, cur));
        } else {
            view.startActivity(ChooseCurrentTeamActivity.newIntent(context));
        }
    }

    public void editKampName() {
        if (isSimulator && currentKamp != null) {
            view.showEditDialog(currentKamp.getMatchLabel(), context.getString(R.string.editName));
        }
    }

    public void openKampSelection() {
        view.startActivity(ManageKampsActivity.createIntent(context, false));
    }

    /**
     * The order matters: reset, then the view is assigned, the mode is decided and the kamp is
     * loaded, before anything else reads currentKamp or currentPhase. In simulator mode, a missing
     * kamp shows the delete confirmation and a missing phase shows the empty state. Both return
     * before the receivers, tracking and EventBus registration.
     */
    public void start(MainView view, String kamp, String simuladorKampName) {
        reset();

        this.view = view;

        isSimulator = simuladorKampName != null;

        if (isSimulator) {
            loadKamp(simuladorKampName);
        } else {
            loadKamp(kamp);
        }

        if (isSimulator) {
            shortcutHelper.refreshShortcuts();

            if (currentKamp == null) {
                view.showDeleteConfirm();
                return;
            }

            if (currentPhase == null) {
                view.showEmptyState();
                return;
            }
        }

        refreshMatches();

        // The restored tab defaults to 0 in simulator mode and 1 in normal mode; setSortMode
        // writes the same preference keys.
        int tabSelected = isSimulator ?
                preferences.getSimuladorSelectedTab(0) : preferences.getTabSelected(1);
        this.view.openPhase(tabSelected, currentKamp, currentPhase, isSimulator);

        if (!networkHelper.isNetworkConnected()) {
            this.view.showMessage(R.string.no_internet_connection);
        }

        registerConnectivityReceiver();

        // With no usable kamp, the user is sent to kamp management. With one, showNoKamps is
        // called only while online and before any rating was recorded.
        if (isKampEmpty()) {
            this.view.startActivity(ManageKampsActivity.createIntent(context, false));
        } else if (networkHelper.isNetworkConnected()
                && !preferences.isUserPerformedRating()) {
            this.view.showNoKamps();
        }

        tracker.logViewKamp(currentKamp);

        this.view.setOptions(adsManager.shouldShowAds(), getMenuNames());

        // Registered last, so bus events reach the presenter only once kamp, phase and view are in
        // place; reset() unregisters it.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(KampNameEvent event) {
        // Ignored unless enabled. Phases are loaded only when none is loaded and the event names
        // the current kamp; the phase view refreshes for every enabled event.
        if (event.isEnabled()) {
            if (currentPhase == null && currentKamp != null && currentKamp.getName().equals(event.getName())) {
                showPhases();
            }
            updatePhaseView();
        }
    }

    public void renameKamp(String name) {
        // Renaming is allowed only for a loaded simulator kamp. EditKampNameTask receives the
        // result asynchronously through kampEditor, and every other case shows an error.
        if (isSimulator && currentKamp != null) {
            kampEditor.onTeamSelected(currentKamp.getName(), name, new EditKampNameTask(this));
        } else {
            view.showMessage(R.string.editNameError);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EmptyEvent event) {
        loadTeamLogo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SelectionEvent event) {
        if (isSimulator) {
            if (currentPhase != null) {
                String msg = context.getString(R.string.shareSimuladorHeader) + "\n";

                msg += ShareHelper.buildStandingsText(teamRepository, currentPhase);

                msg += "* " + context.getString(R.string.shareSimuladorFooter) + "\n";

                view.showKampInfo(ShareHelper.getPlayStoreUrl(context), msg);
            } else {
                view.showMessage(R.string.emptyKamps);
            }
            tracker.logSharePhase(currentPhase, true);
        }
    }

    public void createSnapshot() {
        // The name is the formatted date and time, a dash and the kamp's match label. One Date
        // instance feeds both the name and onMatchScheduled, so they carry the same timestamp.
        if (!isKampEmpty()) {
            tracker.createNewSimulation(currentKamp);
            Date date = new Date();
            String name = DateUtils.formatDateTime(date) + " - " + currentKamp.getMatchLabel();
            kampEditor.onMatchScheduled(date, name, currentKamp, new CreateSimulatedKampTask(this, name));
        }
    }

    public void setSortMode(int position) {
        // The tab position is saved under the current mode's key, then the menu state is
        // recomputed for the new tab.
        if (isSimulator) {
            preferences.setSimuladorSelectedTab(position);
        } else {
            preferences.setTabSelected(position);
        }
        updatePhaseButtons();
    }

    public void onAdRewarded(RewardItem reward) {
        // The next ad time is saved before the options are rebuilt, so shouldShowAds sees the
        // reward; the message shows the reward amount.
        adsManager.saveNextAdTime(reward);

        view.showMessage(String.format(context.getString(R.string.removeAdsVideoSuccess), reward.getAmount()));
        view.setOptions(adsManager.shouldShowAds(), getMenuNames());
    }

    public void refreshStatus() {
        view.setListEnabled(adsManager.adsEnabled(), getMenuNames());
    }

    public void logEvent(String label) {
        tracker.logFeedback(label);
    }

    @Override
    public void onKampClick(Kamp kamp) {
        // The selector acts only when no kamp is loaded or the clicked kamp's name differs from
        // the current one. The empty state is hidden either way.
        if (currentKamp == null || !currentKamp.getName().equals(kamp.getName())) {
            kampSelector.deleteKamp(kamp.getName());
        }

        view.hideEmptyState();
    }

    private void setPhase(PhaseInterface phase) {
        // Redraws only when ObjectUtils.equal finds the phase changed, so calling twice with the
        // same phase redraws once. The menu state is recomputed every time, because it depends on
        // the selected tab too.
        if (!ObjectUtils.equal(currentPhase, phase)) {
            currentPhase = phase;
            view.showKampPhase(currentKamp, currentPhase, isSimulator);
        }
        updatePhaseButtons();
    }
}
