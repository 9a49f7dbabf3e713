/*
 * Screen that shows one team as a two-tab pager with a toolbar, a tab bar and an ad banner, acting
 * as the TeamDetailsView that TeamDetailsPresenter drives. onCreate binds the views, has the
 * presenter injected and calls loadTeam with the team name from the launching Intent. The
 * presenter then calls back into showTeam, setTitle, showAds, applyPalette and the menu setters.
 * Menu items are captured in onCreateOptionsMenu, and menu selections are forwarded to the
 * presenter.
 */
package com.solranor.kamps.view.teamDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.palette.graphics.Palette;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.solranor.core.data.Team;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.database2.ViewUtils;
import com.solranor.kamps.view.common.BaseActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class TeamDetailsActivity extends BaseActivity implements TeamDetailsView {

    /**
     * Filled by ButterKnife.bind through the layout ids in TeamDetailsActivity_ViewBinding. It is
     * null before binding and after unbind.
     */
    Toolbar toolbar;

    ViewPager pager;

    TabLayout tabLayout;

    AdView adView;

    /**
     * Set by the inject call in onCreate, which must come before loadTeam.
     */
    TeamDetailsPresenter presenter;

    /**
     * Both items are assigned only in onCreateOptionsMenu, and the setMenu methods and
     * setAddShortcutVisible dereference them. Those methods must therefore not run before the menu
     * exists.
     */
    private MenuItem chooseTeamMenuItem;
    private MenuItem addShortcutMenuItem;

    /**
     * The only extra is the team name, and loadTeam finds the team by that name. A team that
     * cannot be found by name leads to the not-found dialog.
     */
    public static Intent newIntent(Context context, Team team) {
        Intent intentToLaunch = new Intent(Intent.ACTION_VIEW, null, context, TeamDetailsActivity.class);
        intentToLaunch.putExtra("TEAM_NAME", team.getName());
        return intentToLaunch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_details_activity);

        ViewUtils.setupToolbar(this, MyApp.getChampionships().length > 0);
        // Binding must follow setContentView, because it looks up views in the inflated layout.
        ButterKnife.bind(this);

        // Uses the tabLayout just bound, so it must come after bind.
        applyTabColors(tabLayout);

        ((MyApp) getApplication()).getApplicationComponent().inject(this);

        // A missing Intent or extra gives a null name. The presenter then finds no team and shows
        // the not-found dialog.
        String teamName = getIntent() != null ? getIntent().getStringExtra("TEAM_NAME") : null;
        presenter.loadTeam(this, teamName);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.team_details_activity, menu);
        chooseTeamMenuItem = menu.findItem(R.id.menu_choose_current_team);
        // Choosing a current team is offered only when at least one championship is loaded.
        chooseTeamMenuItem.setVisible(MyApp.getChampionships().length > 0);

        addShortcutMenuItem = menu.findItem(R.id.menu_add_shortcut);

        // Called after both items are found, because updateMenu reaches setMenuTitle, setMenuIcon
        // and setAddShortcutVisible.
        presenter.updateMenu();

        return true;
    }

    @Override
    public void setMenuTitle(int chooseCurrentTeam) {
        chooseTeamMenuItem.setTitle(chooseCurrentTeam);
    }

    @Override
    public void setMenuIcon(int iconResource) {
        chooseTeamMenuItem.setIcon(iconResource);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled id returns true to consume the event; any other item goes to the
        // superclass.
        switch (item.getItemId()) {

            case android.R.id.home:
                // The toolbar's up arrow acts like the back button.
                onBackPressed();
                return true;

            case R.id.menu_choose_current_team:
                presenter.chooseCurrentTeam();
                return true;

            case R.id.menu_add_shortcut:
                presenter.addShortcut();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void showShortMessage(int messageResourceId) {
        Toast.makeText(this, messageResourceId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLongMessage(int messageResourceId) {
        Toast.makeText(this, messageResourceId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showTeamNotFound() {
        // The dialog cannot be cancelled, so OK is the only exit, and OK finishes the activity.
        // The screen never stays open without a team.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        builder.setMessage(getString(R.string.notFoundTeam));
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> finish());
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void showAds(boolean show, List<String> teamAndKampNames) {
        // The keywords are the names gathered by the presenter. When ads are off, GONE removes the
        // banner from the layout instead of leaving an empty space.
        if (show) {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            adRequestBuilder.addTestDevice("0D3226FB53F563D7B81A31FAFC67CC77");

            for(String keyword : teamAndKampNames) {
                adRequestBuilder.addKeyword(keyword);
            }

            AdRequest adRequest = adRequestBuilder.build();
            adView.loadAd(adRequest);

        } else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTeam(Team team, int currentSelectedTab) {
        // A new adapter is built on each call; loadTeam calls this once per successful lookup.
        TeamDetailsPagerAdapter pagerAdapter = new TeamDetailsPagerAdapter(
                getSupportFragmentManager(),
                this,
                team);

        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);

        // The limit equals the page count of 2, so both tab fragments stay attached while the user
        // switches tabs.
        pager.setOffscreenPageLimit(pagerAdapter.getCount());
        // The saved tab is selected before this class's listener is added, so restoring it does
        // not call selectTab and rewrite the stored value.
        pager.setCurrentItem(currentSelectedTab);

        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
    }

    @Override
    public void applyPalette(Palette palette) {
        // The dark vibrant swatch colors the status bar when it is present. Otherwise the vibrant
        // swatch below provides the color. Setting the status bar color needs API 21 or higher.
        Palette.Swatch swatch = palette.getDarkVibrantSwatch();
        // True while the status bar still needs a color. Example: a palette with a vibrant swatch
        // but no dark vibrant one keeps this true, so the toolbar and the status bar both get the
        // vibrant RGB.
        boolean statusBarColor = true;
        if (swatch != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(swatch.getRgb());
            }
            statusBarColor = false;
        }

        swatch = palette.getVibrantSwatch();
        if (swatch != null) {
            toolbar.setBackgroundColor(swatch.getRgb());
            toolbar.setTitleTextColor(swatch.getTitleTextColor());
            toolbar.setSubtitleTextColor(swatch.getBodyTextColor());

            if (statusBarColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(swatch.getRgb());
            }
        }

        // The light vibrant swatch styles the tab bar: its RGB becomes the background, its title
        // color the indicator and selected text, and its body color the unselected text. A missing
        // swatch leaves that part of the screen unchanged.
        swatch = palette.getLightVibrantSwatch();
        if (swatch != null) {
            tabLayout.setBackgroundColor(swatch.getRgb());
            tabLayout.setSelectedTabIndicatorColor(swatch.getTitleTextColor());
            tabLayout.setTabTextColors(swatch.getBodyTextColor(), swatch.getTitleTextColor());
        }
    }

    @Override
    public void setAddShortcutVisible(boolean visible) {
        addShortcutMenuItem.setVisible(visible);
    }
}
