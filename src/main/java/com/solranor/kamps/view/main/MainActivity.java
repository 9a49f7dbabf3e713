/*
 * Hosts a championship's screen. It has a tabbed pager of pages for the current championship and
 * phase, a navigation drawer that lists championships under a header for the current one, an
 * options menu, a banner ad and a rewarded video ad. onCreate binds the views, has the fields
 * injected and starts the presenter with the championship name read from the launching Intent.
 * From then on the presenter drives the screen through the view methods here, while menu taps,
 * drawer clicks and ad events go back to it. Menu items are stored in onCreateOptionsMenu, so the
 * setters that touch them expect it to have run.
 */
package com.solranor.kamps.view.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.interfaces.PhaseInterface;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.persistence.room.MyRoomDatabase;
import com.solranor.kamps.ui.list.MatchListView;
import com.solranor.kamps.database2.ViewUtils;
import com.solranor.kamps.view.common.BaseActivity;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.tabs.TabLayout;

import app.util.DateUtils;

import com.codemybrainsout.ratingdialog.RatingDialog;

import timber.log.Timber;

import java.util.List;

public class MainActivity extends BaseActivity implements MatchListView, MainView, RewardedVideoAdListener {

    ViewPager pager;
    TabLayout tabLayout;
    Toolbar toolbar;
    AdView adView;

    DrawerLayout mDrawerLayout;
    TextView currentKampName;
    TextView currentKampPhase;
    TextView currentKampDate;
    RecyclerView drawerRecyclerView;
    TextView manageKampsTextView;
    TextView moreKampsTextView;

    MyRoomDatabase database;
    MainPresenter presenter;

    /**
     * Replaced by openPhase and showKampPhase; removePages reads its count, so it must already
     * hold the new adapter when that runs.
     */
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Null until hideKeyboard creates it; showRetry and onConfigurationChanged use it without a
     * null check.
     */
    private ActionBarDrawerToggle drawerToggle;

    private MenuItem sortByMenuItem;
    private MenuItem currentTeamMenuItem;
    private MenuItem editNameMenuItem;
    private MenuItem createSimulationMenuItem;
    private MenuItem removeAdsMenuItem;
    private MenuItem ratingMenuItem;
    private MenuItem seeOtherAppsMenuItem;
    private MenuItem addShortcutMenuItem;
    /**
     * Created only in setListEnabled when isPro is true; onPause, onResume and onDestroy check it
     * for null.
     */
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Kept so openPhase can remove the previous listener before it adds a new one.
     */
    private MainTabSelectedListener tabSelectedListener;

    /**
     * -1 is the value buildIntent treats as no tab, so this Intent carries no tab and no
     * championship.
     */
    public static Intent createIntent(Context context) {
        return createIntentForTab(context, -1);
    }

    @Override
    public void hideLoading() {
        presenter.reloadPhase();
    }

    @Override
    public void showContent() {
        presenter.selectNextPhase();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Timber.d("onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Timber.d("onRewardedVideoAdClosed");
        // Runs whether or not the video was watched to the end, so the presenter re-checks its
        // status after every close.
        presenter.refreshStatus();
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Timber.d("onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Timber.d("onRewardedVideoAdLoaded");
    }

    @Override
    public void hideProgress() {
        // Resets the drawer header to the prompt shown when no championship is chosen; the date
        // line is made visible but blanked.
        currentKampName.setText(getString(R.string.selectChampionship));
        currentKampPhase.setText(getString(R.string.selectChampionshipSubTitle));
        currentKampPhase.setVisibility(View.VISIBLE);
        currentKampDate.setVisibility(View.VISIBLE);
        currentKampDate.setText("");
    }

    public void currentKampLayoutClicked() {
        presenter.onManageClicked();
    }

    @Override
    public void setFabVisible(boolean visible) {
        // Drives the see-other-apps menu item; like the other menu setters below, it needs
        // onCreateOptionsMenu to have stored the item first.
        seeOtherAppsMenuItem.setVisible(visible);
    }

    @Override
    public void setSwipeEnabled(boolean enabled) {
        editNameMenuItem.setVisible(enabled);
    }

    @Override
    public void setRefreshing(boolean visible) {
        if (visible) {
            // GONE rather than INVISIBLE, so the hidden link takes no room in the drawer.
            manageKampsTextView.setVisibility(View.VISIBLE);
        } else {
            manageKampsTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSearchEnabled(boolean visible) {
        if (visible) {
            moreKampsTextView.setVisibility(View.VISIBLE);
        } else {
            moreKampsTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishView() {
        // Offers two ways to remove ads: item 0 plays the rewarded video and item 1 only shows a
        // toast.
        CharSequence[] items = new CharSequence[]{
                getString(R.string.removeAdsVideo),
                getString(R.string.removeAdsInApp)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        builder.setTitle(getString(R.string.removeAds));
        builder.setItems(items, (dialog, item) -> {
                if (item == 0) {
                    // A tap while the video is still loading does nothing, and nothing is queued
                    // to play later.
                    if (rewardedVideoAd.isLoaded()) {
                        rewardedVideoAd.show();
                    }
                } else if (item == 1) {
                    Toast.makeText(this, getString(R.string.removeAdsInAppClick), Toast.LENGTH_SHORT).show();
                }
        });
        builder.create().show();
    }

    public void manageKamps() {
        presenter.openKampSelection();
    }

    @Override
    public void setToolbarVisible(boolean visible) {
        createSimulationMenuItem.setVisible(visible);
    }

    @Override
    public void setBackEnabled(boolean enabled) {
        ratingMenuItem.setVisible(enabled);
    }

    @Override
    public void onRewardedVideoCompleted() {
        Timber.d("onRewardedVideoCompleted");
    }

    public void matchesByDay() {
        presenter.openMatchesByDay();
    }

    @Override
    public void setNavigationEnabled(boolean enabled) {
        currentTeamMenuItem.setVisible(enabled);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the drawer toggle's indicator in step with the new configuration; the toggle comes
        // from hideKeyboard.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout first, then injection, toolbar setup and ButterKnife binding, so the bound fields
        // exist before applyTabColors and the presenter use them.
        setContentView(R.layout.main_activity);
        ((MyApp) getApplication()).getApplicationComponent().inject(this);
        ViewUtils.setupToolbar(this);
        ButterKnife.bind(this);

        applyTabColors(tabLayout);

        String kampName = null;
        String kampSimuladoName = null;
        // Either extra may be absent and stay null; buildIntent sets at most one of them, chosen
        // by whether the championship is a simulation.
        if (getIntent() != null) {
            kampName = getIntent().getStringExtra("KAMP_NAME");
            kampSimuladoName = getIntent().getStringExtra("KAMP_SIMULADO_NAME");
        }
        // Started last, so every bound view exists before the presenter calls back into this
        // activity.
        presenter.start(this, kampName, kampSimuladoName);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.main_activity, menu);
        // Each item is stored here for the view setters below; until this runs those fields are
        // null.
        sortByMenuItem = menu.findItem(R.id.menu_item_sort_by);
        currentTeamMenuItem = menu.findItem(R.id.menu_item_current_team);
        editNameMenuItem = menu.findItem(R.id.menu_item_edit_name);
        createSimulationMenuItem = menu.findItem(R.id.menu_create_new_simulacao);
        removeAdsMenuItem = menu.findItem(R.id.menu_remove_ads);
        ratingMenuItem = menu.findItem(R.id.menu_rating);
        seeOtherAppsMenuItem = menu.findItem(R.id.menu_item_see_other_apps);
        addShortcutMenuItem = menu.findItem(R.id.menu_add_shortcut);

        // Refreshed only after every item is stored, since the presenter's callbacks set their
        // visibility, titles and icons.
        presenter.refreshView();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Null when setListEnabled never ran with isPro true, in which case there is no video ad
        // to destroy.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy(this);
        }
        // Detaching the adapter drops the drawer rows and the click listener they hold before the
        // activity goes.
        drawerRecyclerView.setAdapter(null);
        presenter.reset();
        super.onDestroy();
    }

    public void onMoreKampsClick() {
        presenter.openAppInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        //respond to menu item selection
        switch (menuItem.getItemId()) {
            case R.id.menu_item_sort_by:
                presenter.toggleOrder();
                return true;
            case R.id.menu_item_see_other_apps:
                presenter.openPublisherPage();
                return true;
            case R.id.menu_item_current_team:
                presenter.openTeamDetails();
                return true;
            case R.id.menu_item_edit_name:
                presenter.editKampName();
                return true;
            case R.id.menu_settings:
                presenter.openSettings();
                return true;
            case R.id.menu_item_share:
                presenter.shareResults();
                return true;
            case R.id.menu_create_new_simulacao:
                presenter.createSnapshot();
                return true;
            case R.id.menu_remove_ads:
                presenter.openSupport();
                return true;
            case R.id.menu_add_shortcut:
                presenter.addShortcut();
                return true;
            case R.id.menu_rating:
                presenter.rateApp();
                return true;
            // The toolbar's home button behaves like Back.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        // Ids not handled above go to the superclass.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        // Pauses the ad before the presenter, the reverse of onResume's order.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.pause(this);
        }
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // drawerToggle exists only once hideKeyboard has run, so the sync is skipped while it is
        // still null.
        if (drawerToggle != null) {
            drawerToggle.syncState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
        if (rewardedVideoAd != null) {
            rewardedVideoAd.resume(this);
        }
    }

    @Override
    public void showDeleteConfirm() {
        // Cannot be cancelled; its single OK button finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        builder.setMessage(getString(R.string.notFoundKampSimulado));
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> finish());
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void showNoKamps() {
        // The session count and threshold are passed to the rating library as they stand; the
        // texts come from string resources.
        RatingDialog.Builder rating = new RatingDialog.Builder(new ContextThemeWrapper(this, R.style.MyDialogTheme));
        rating.session(7);
        rating.threshold(4.0F);
        rating.title(getString(R.string.rateUsTitle));
        rating.positiveButtonText(getString(R.string.rateUsMaybeLater));
        rating.negativeButtonText(getString(R.string.rateUsNever));
        rating.formTitle(getString(R.string.rateUsFeedbackTitle));
        rating.formHint(getString(R.string.rateUsFeedbackHint));
        rating.formSubmitText(getString(R.string.rateUsFeedbackSubmit));
        rating.formCancelText(getString(android.R.string.cancel));
        // Feedback typed into the form is handed to the presenter for logging.
        rating.onRatingBarFormSumbit( s -> {
            presenter.logEvent(s);
        });
        rating.build().show();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Falls back to the framework title when there is no support action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        } else {
            super.setTitle(title);
        }
    }

    public void simulations() {
        presenter.openManageKamps();
    }

    @Override
    public int getSelectedPosition() {
        // The presenter reads the visible tab index straight from the pager.
        return pager.getCurrentItem();
    }

    @Override
    public void hideKeyboard() {
        // Creates the drawer toggle for the toolbar and registers it as a drawer listener;
        // showRetry, onConfigurationChanged and onPostCreate use this instance.
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(drawerToggle);
    }

    @Override
    public void showRetry() {
        // Hides the drawer indicator and runs the toolbar setup again; it needs the toggle that
        // hideKeyboard creates.
        drawerToggle.setDrawerIndicatorEnabled(false);
        ViewUtils.setupToolbar(this);
    }

    @Override
    public void showError() {
        presenter.showPhases();
    }

    /**
     * With tab -1 no SELECTED_TAB extra is set; any other value is stored and later read by
     * openPhase.
     */
    public static Intent createIntentForTab(Context context, int tab) {
        return buildIntent(context, tab, null);
    }

    @Override
    public void showEmptyState() {
        // Like showDeleteConfirm, the dialog cannot be cancelled and OK finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        builder.setMessage(getString(R.string.updateKampBeforeSimulate));
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> finish());
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void onRewardedVideoStarted() {
        Timber.d("onRewardedVideoStarted");
    }

    /**
     * Tab -1 leaves the choice of tab to the positionTab that openPhase receives.
     */
    public static Intent createIntentForKamp(Context context, KampInterface kamp) {
        return buildIntent(context, -1, kamp);
    }

    @Override
    public void setCurrentTeamIcon(int drawableId) {
        currentTeamMenuItem.setIcon(drawableId);
    }

    @Override
    public void showShareRewardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        builder.setMessage(getString(R.string.shareSimuladorInfoRewardBrasileirãoDialog));
        builder.setIcon(android.R.drawable.ic_dialog_info);
        // Agreeing leads straight to presenter.createSnapshot, the same action as the
        // create-simulation menu item.
        builder.setPositiveButton(getString(R.string.shareSimuladorInfoRewardBrasileirãoDialogOk), (dialog, which) -> presenter.createSnapshot());
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void refresh() {
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void hideEmptyState() {
        // Closes any open drawer, not only the start one that refresh opens.
        mDrawerLayout.closeDrawers();
    }

    /**
     * Uses ACTION_VIEW with an explicit component and sends the championship by name only, under
     * one of two keys that onCreate reads back. Example: createIntentForTab(ctx, 2) carries
     * SELECTED_TAB 2 and no name, while createIntentForKamp carries a name and no tab.
     */
    private static Intent buildIntent(Context context, int tab, KampInterface kamp) {
        Intent i = new Intent(Intent.ACTION_VIEW, null, context, MainActivity.class);
        if (tab != -1) {
            i.putExtra("SELECTED_TAB", tab);
        }
        if (kamp != null) {
            if (kamp.isSimulation()) {
                i.putExtra("KAMP_SIMULADO_NAME", kamp.getName());
            } else {
                i.putExtra("KAMP_NAME", kamp.getName());
            }

        }
        return i;
    }

    @Override
    public void setListEnabled(boolean isPro, List<String> testDevices) {
        // The remove-ads item and the rewarded video depend on the same flag; when it is false,
        // rewardedVideoAd stays null.
        removeAdsMenuItem.setVisible(isPro);
        if (isPro) {
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            rewardedVideoAd.setRewardedVideoAdListener(this);
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            builder.addTestDevice("0DB5C1142E8A57CD4A02028EDB41FCEA");
            // Each entry of testDevices is added to the request as a keyword.
            for (String s : testDevices) {
                builder.addKeyword(s);
            }

            // Loading starts here; the listener methods above log its progress, and finishView
            // plays the video only once isLoaded is true.
            rewardedVideoAd.loadAd(getString(R.string.banner_ad_unit_id_rewarded),
                    builder.build());
        }
    }

    @Override
    public void setOptions(boolean isPro, List<String> testDevices) {
        // The banner is requested with the same fixed test devices and keywords as the rewarded
        // video; when isPro is false it is removed from the layout with GONE.
        if (isPro) {
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            builder.addTestDevice("0DB5C1142E8A57CD4A02028EDB41FCEA");
            for (String s : testDevices) {
                builder.addKeyword(s);
            }
            adView.loadAd(builder.build());
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEditDialog(String originalValue, String title) {
        // Edit name dialog

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);

        // The field is built in code and starts with the current value fully selected, so typing
        // replaces it.
        final EditText customNameEdit = new EditText(this);
        customNameEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        customNameEdit.setText(originalValue);

        builder.setTitle(title);
        builder.setView(customNameEdit);

        builder.setPositiveButton(android.R.string.ok,
                (dialog, id) -> presenter.renameKamp(customNameEdit.getText().toString()));

        builder.setNegativeButton(android.R.string.cancel, null);

        Dialog dialog = builder.create();
        // getWindow can return null, in which case the dialog still opens but without asking for
        // the keyboard.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        customNameEdit.selectAll();
        dialog.show();
    }

    @Override
    public void showKamp(KampInterface kamp) {
        currentKampName.setText(kamp.getMatchLabel());
    }

    @Override
    public void showProgress() {
        // INVISIBLE keeps the header's phase and date lines in place while their content is
        // hidden.
        currentKampPhase.setVisibility(View.INVISIBLE);
        currentKampDate.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showPhase(PhaseInterface activePhase) {
        currentKampPhase.setVisibility(View.VISIBLE);
        currentKampDate.setVisibility(View.VISIBLE);
        currentKampPhase.setText(activePhase.getName());
        // The start and end dates are shown together as a single range by DateUtils.
        currentKampDate.setText(DateUtils.formatRange(activePhase.getStartDate(), activePhase.getEndDate()));
    }

    @Override
    public void openPhase(int positionTab, KampInterface kamp, PhaseInterface activePhase, boolean isSimulation) {
        // Simulations get MainPagerAdapter and real championships get KampPagerAdapter.
        if (isSimulation) {
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this, kamp, activePhase);
        } else {
            pagerAdapter = new KampPagerAdapter(getSupportFragmentManager(), this, kamp, activePhase);
        }
        // The old adapter is detached before removePages and the new one is set after it, so
        // FragmentPagerAdapter finds no old page to reattach.
        pager.setAdapter(null);
        removePages();
        pager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the new adapter's page titles.
        tabLayout.setupWithViewPager(pager);
        // getIntExtra returns positionTab only when the launching Intent has no SELECTED_TAB, so a
        // tab given at launch wins on every call.
        pager.setCurrentItem(getIntent().getIntExtra("SELECTED_TAB", positionTab));
        // Keeps every page alive off screen: with four pages the limit is four, so swiping does
        // not destroy any page.
        pager.setOffscreenPageLimit(pagerAdapter.getCount());
        // Removing the previous listener first keeps a single one attached, so each tab selection
        // reaches the presenter once.
        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new MainTabSelectedListener(this);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    @Override
    public void showKampPhase(KampInterface kamp, PhaseInterface activePhase, boolean isSimulation) {
        // Read before the adapter is detached, because setting a new adapter moves the pager back
        // to the first page.
        int index = pager.getCurrentItem();
        pager.setAdapter(null);
        if (isSimulation) {
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this, kamp, activePhase);
        } else {
            pagerAdapter = new KampPagerAdapter(getSupportFragmentManager(), this, kamp, activePhase);
        }
        // Unlike openPhase, this neither calls setupWithViewPager nor replaces the tab listener.
        removePages();
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(index);
    }

    /**
     * FragmentPagerAdapter finds a page by its tag and reattaches it, with the arguments of the
     * championship and phase it was made for. Removing the old pages makes the new adapter build
     * them anew.
     */
    private void removePages() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Runs over the positions of pagerAdapter, which both callers have already set to the new
        // adapter.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // The tag joins the pager's id and the position the way FragmentPagerAdapter names its
            // pages; for example, id 7 and position 2 give android:switcher:7:2.
            Fragment page = getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + i);
            if (page != null) {
                transaction.remove(page);
            }
        }
        // Committed at once rather than queued, so the removals finish before the new adapter
        // looks up tags; allowing state loss lets it run after state has been saved.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void setMenuEnabled(boolean enabled) {
        // The null check lets this run before onCreateOptionsMenu has stored the item.
        if (sortByMenuItem != null) {
            sortByMenuItem.setVisible(enabled);
        }
    }

    @Override
    public void showKampName(String kampName) {
        currentTeamMenuItem.setTitle(kampName);
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        Timber.d("onRewardedVideoAdFailedToLoad %s", i);
    }

    @Override
    public void setLoading(boolean loading) {
        this.addShortcutMenuItem.setVisible(loading);
    }

    @Override
    public void showKampInfo(String url, String content) {
        // Declared as the generic base so the content URL can be set, then cast back to set the
        // quote; the cast holds because the object was created as a ShareLinkContent.Builder.
        ShareContent.Builder<ShareLinkContent, ShareLinkContent.Builder> builder = new ShareLinkContent.Builder();
        builder.setContentUrl(Uri.parse(url));
        ShareLinkContent.Builder linkBuilder = (ShareLinkContent.Builder) builder;
        linkBuilder.setQuote(content);
        ShareDialog.show(this, linkBuilder.build());
    }

    @Override
    public void showMessage(int message) {
        // Here message is a string resource id, resolved by Toast.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showKamps(List<Kamp> kamps, KampDrawerAdapter.OnKampClickListener clickListener) {
        // A new layout manager and adapter are installed on every call, so the drawer list is
        // replaced as a whole rather than updated.
        drawerRecyclerView.setHasFixedSize(true);
        final androidx.recyclerview.widget.LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        drawerRecyclerView.setLayoutManager(layoutManager);
        KampDrawerAdapter myRecyclerViewAdapter = new KampDrawerAdapter(kamps, clickListener);
        drawerRecyclerView.setAdapter(myRecyclerViewAdapter);
    }

    @Override
    public void setCurrentTeamIcon(Drawable drawable) {
        currentTeamMenuItem.setIcon(drawable);
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The reward's type and amount are only logged here; what it grants is left to the
        // presenter.
        Timber.d("onRewarded " + rewardItem.getType() + " " + rewardItem.getAmount());
        presenter.onAdRewarded(rewardItem);
    }
}
