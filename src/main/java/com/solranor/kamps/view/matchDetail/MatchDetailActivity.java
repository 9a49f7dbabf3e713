/*
 * Shows one match as a one-row list above a tab pager, with follow and keep-screen-on menu items,
 * a banner ad and a full-screen ad. onCreate reads the team names and date from the intent and
 * passes them to MatchDetailPresenter.attachView. From then on the presenter fills the screen
 * through the MatchDetailView methods. onResume and onPause start and stop the presenter's minute
 * ticks, and onDestroy detaches it. The menu items exist only once onCreateOptionsMenu has run, so
 * that method asks the presenter to push the menu state again.
 */
package com.solranor.kamps.view.matchDetail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import app.analytics.AnalyticsTracker;

import com.solranor.core.data.Match;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.database2.ShareHelper;
import com.solranor.kamps.database2.ViewUtils;
import com.solranor.kamps.match.MatchActionListener;
import com.solranor.kamps.match.MatchListAdapter;
import com.solranor.kamps.view.common.BaseActivity;
import com.solranor.kamps.view.common.ItemListAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import java.util.Collections;
import java.util.Date;

public class MatchDetailActivity extends BaseActivity implements MatchDetailView, MatchActionListener {

    /**
     * The five views are assigned by ButterKnife.bind in onCreate, through
     * MatchDetailActivity_ViewBinding, and are null before that.
     */
    AdView adView;
    ViewPager pager;
    TabLayout tabLayout;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Filled by the app component's inject call in onCreate. Package visibility lets
     * MatchDetailActivity_MembersInjector assign this field and MatchDetailTabListener read it.
     */
    MatchDetailPresenter presenter;
    AnalyticsTracker shareTracker;

    /**
     * Assigned in onCreateOptionsMenu. The menu setters below change titles, icons and visibility
     * through these two items.
     */
    private MenuItem keepScreenItem;
    private MenuItem followItem;
    private MatchPagerAdapter pagerAdapter;
    private InterstitialAd interstitialAd;

    /**
     * The match travels as three extras: both team names and the date. onCreate reads the same
     * keys and casts the date back from getSerializableExtra. The presenter then looks the match
     * up again by these three values, so the keys in both places must match.
     */
    public static Intent createIntent(Context context, Match match) {
        Intent intent = new Intent(context, MatchDetailActivity.class);
        intent.putExtra("HOME_TEAM_NAME", match.getHomeTeamValue().getName());
        intent.putExtra("AWAY_TEAM_NAME", match.getAwayTeamValue().getName());
        intent.putExtra("MATCH_DATE", match.getDateValue());
        return intent;
    }


    public void onFollowMenuClicked() {
        presenter.toggleFollow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.match_activity);
        ViewUtils.setupToolbar(this);
        // Binding must come after setContentView, because it finds the views in the inflated
        // layout. It must also come before applyTabColors and attachView, which use the bound
        // views.
        ButterKnife.bind(this);
        applyTabColors(tabLayout);

        ((MyApp) getApplication()).getApplicationComponent().inject(this);
        String homeTeamName = null;
        String awayTeamName = null;
        Date matchDate = null;
        if(getIntent() != null) {
            homeTeamName = getIntent().getStringExtra("HOME_TEAM_NAME");
            awayTeamName = getIntent().getStringExtra("AWAY_TEAM_NAME");
            matchDate = (Date) getIntent().getSerializableExtra("MATCH_DATE");
        }
        // This relies on the inject call above having set presenter. If there was no intent, all
        // three values stay null and reach the lookup as such. A lookup that finds no match makes
        // the presenter show the not-found dialog.
        presenter.attachView(this,homeTeamName, awayTeamName, matchDate);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.match_activity, menu);
        keepScreenItem = menu.findItem(R.id.menu_keep_screen_on);
        followItem = menu.findItem(R.id.menu_follow_match);
        // Only now do the menu items exist, so the presenter sets their titles, icons and
        // visibility. Returning true makes the menu show.
        presenter.refreshMenuState();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Detaching first removes the presenter's bus subscription and receivers and gives it the
        // no-op view. Later callbacks then no longer touch this activity.
        presenter.detachView();

        // The full-screen ad is shown only if it finished loading, and only then is the ad timer
        // reset through the presenter.
        if(interstitialAd != null && interstitialAd.isLoaded()){
            interstitialAd.show();
            presenter.destroyAds();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_keep_screen_on:
                presenter.toggleKeepScreenOn();
                return true;
            case R.id.menu_follow_match:
                onFollowMenuClicked();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        presenter.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.start();

        // At most one full-screen ad per activity instance: once created, the field is never
        // cleared, so later resumes request no other. As with the banner, the presenter's share
        // texts become the ad keywords.
        if(interstitialAd == null && presenter.isAdEnabled()){
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.banner_ad_unit_id_full_match));
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            adRequestBuilder.addTestDevice("0D3226FB53F563D7B81A31FAFC67CC77");
            for(String shareText : presenter.getShareTexts()){
                adRequestBuilder.addKeyword(shareText);
            }
            interstitialAd.loadAd(adRequestBuilder.build());
        }
    }

    @Override
    public void showUnfollowDialog() {
        // Only Yes calls confirmUnfollow. No just closes the dialog and leaves following
        // unchanged.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        builder.setMessage(getString(R.string.confirmUnfollowCurrentTeamMatches));
        builder.setPositiveButton(android.R.string.yes, (dialogInterface, i) -> presenter.confirmUnfollow());
        builder.setNegativeButton(android.R.string.no, null);
        builder.show();
    }

    @Override
    public void setupRefresh() {
        ViewUtils.setRefreshColors(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.refreshMatch());
    }

    @Override
    public void showMatchNotFound() {
        // The dialog cannot be cancelled, so OK, which finishes the activity, is the only way out.
        // attachView returned before filling any other part of the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(MatchDetailActivity.this, R.style.MyDialogTheme);
        builder.setMessage("Não foi possível encontrar o jogo");
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> finish());
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void showMatchList(Match match) {
        // Shows the current match as a one-row list. The presenter calls this again with the
        // reloaded match after each successful refresh; the layout manager and the divider are
        // set only on the first call.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
        // Each call installs a new adapter, so the list shows only the given match. The activity
        // is also passed as listener, so clicks on the row come back to onMatchClicked and
        // onMatchLongClicked.
        ItemListAdapter adapter = new MatchListAdapter(this, this, true, true);
        adapter.setItems(Collections.singletonList(match));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void setFollowTitle(int titleResId) {
        followItem.setTitle(titleResId);
    }

    @Override
    public void hideRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showToast(int textResId) {
        Toast.makeText(this, textResId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMatchTabs(Match match, boolean showComparator) {
        // showComparator decides between four pages and three. An offscreen limit equal to the
        // page count keeps every page alive once it has been created.
        pagerAdapter = new MatchPagerAdapter(this, getSupportFragmentManager(), match, showComparator, match.getHomeTeamValue(), match.getAwayTeamValue());
        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);
        pager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.addOnTabSelectedListener(new MatchDetailTabListener(this));
    }

    @Override
    public int getLastTabIndex() {
        // Needs pagerAdapter from showMatchTabs. The presenter compares a tab position with this
        // index to decide whether to hide the list.
        return pagerAdapter.getLastIndex();
    }

    @Override
    public void onMatchLongClicked(Match match) {
        // A long press shares the match as text. The share is logged before the activity is
        // started, and if no app handles the intent, a long toast is shown instead.
        Intent shareIntent = ViewUtils.createShareIntent(this);
        shareIntent.putExtra(Intent.EXTRA_TEXT, ShareHelper.buildMatchShareText(match));
        shareTracker.logShareMatch(match);
        try {
            startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this,
                    getString(R.string.error_start_activity),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onMatchClicked(Match match) {
        // Tapping the match already shown does nothing. Any other match opens a new detail screen.
        if(!presenter.isCurrentMatch(match)){
            startActivity(MatchDetailActivity.createIntent(this, match));
        }
    }

    @Override
    public void setKeepScreenOnTitle(int titleRes) {
        keepScreenItem.setTitle(titleRes);
    }

    @Override
    public void setListVisible(boolean visible) {
        recyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFollowIcon(int iconRes) {
        followItem.setIcon(iconRes);
    }

    @Override
    public void setKeepScreenOn(boolean keepOn) {
        if (keepOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void setFollowVisible(boolean visible) {
        followItem.setVisible(visible);
    }

    public void setRefreshEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
    }

    @Override
    public void setAdVisible(boolean visible) {
        // Showing requests a banner keyed with the share texts and leaves the view's visibility as
        // laid out. Hiding only sets it to GONE and makes no request.
        if (visible) {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            adRequestBuilder.addTestDevice("0D3226FB53F563D7B81A31FAFC67CC77");
            for(String shareText : presenter.getShareTexts()){
                adRequestBuilder.addKeyword(shareText);
            }
            AdRequest adRequest = adRequestBuilder.build();
            adView.loadAd(adRequest);
        }else {
            adView.setVisibility(View.GONE);
        }
    }

}
