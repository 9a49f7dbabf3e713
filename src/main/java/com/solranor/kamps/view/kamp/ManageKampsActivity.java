/*
 * Hosts the kamp management screen as a pager of KampListFragment pages. When more than one kamp
 * is stored there is a kamps tab and a simulations tab; otherwise there is a single page.
 * createIntent's boolean extra chooses which list a single page shows. When the extra is set, the
 * screen also selects the second page and reports simulations as used through AppShortcuts. The OK
 * button simply closes the screen.
 */
package com.solranor.kamps.view.kamp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database2.ViewUtils;
import com.solranor.kamps.shortcuts.AppShortcuts;
import com.solranor.kamps.view.common.BaseActivity;
import com.google.android.material.tabs.TabLayout;

public class ManageKampsActivity extends BaseActivity {

    ViewPager pager;
    TabLayout tabLayout;
    Button button;

    AppShortcuts simulationsHelper;
    KampStore kampRepository;

    /**
     * The extra is read back in setUpPager, and when it is absent the kamps list is shown.
     */
    public static Intent createIntent(Context context, boolean showSimulations) {
        Intent intent = new Intent(Intent.ACTION_VIEW, null, context, ManageKampsActivity.class);
        intent.putExtra("SHOW_SIMULATIONS", showSimulations);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.standard_activity_with_view_pager);
        ((MyApp)getApplication()).getApplicationComponent().inject(this);
        ViewUtils.setupToolbar(this);
        // Binding fills pager, tabLayout and button from the layout set above, so it must follow
        // setContentView and precede applyTabColors and setUpPager.
        ButterKnife.bind(this);
        applyTabColors(tabLayout);
        setUpPager();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The home case still falls through to the superclass, and its result is what gets
        // returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Two tabs appear only when more than one kamp is stored. Otherwise the single page is the
     * list the intent asks for (kamps or simulations) and the tab strip is hidden.
     */
    private void setUpPager() {
        boolean twoTabs = false;
        // For example, two stored kamps give two pages, while one or none give a single page.
        if(kampRepository.countKamps() > 1){
            twoTabs = true;
        }
        boolean showSimulations = getIntent() != null && getIntent().getBooleanExtra("SHOW_SIMULATIONS", false);
        KampPagerAdapter adapter = new KampPagerAdapter(getSupportFragmentManager(), this, twoTabs, showSimulations);
        pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(pager);
        // The limit equals the page count, one or two, so every page's fragment stays alive while
        // switching tabs.
        pager.setOffscreenPageLimit(adapter.getCount());
        if(showSimulations){
            pager.setCurrentItem(1);
            // Reaching the simulations list through this intent is reported to the shortcut
            // helper.
            simulationsHelper.reportSimulationsUsed();
        }
        if(!twoTabs){
            tabLayout.setVisibility(View.GONE);
        }
        button.setText(android.R.string.ok);
        button.setOnClickListener(view -> finish());
    }

    /**
     * Static so the adapter holds no implicit reference to the activity. Its showSimulations flag
     * is the activity's twoTabs value; singlePageSimulations says which list a single page shows.
     */
    private static class KampPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The application context outlives the activity, so holding it does not keep the activity
         * alive.
         */
        private Context appContext;
        private boolean showSimulations;
        private boolean singlePageSimulations;

        KampPagerAdapter(FragmentManager fragmentManager, Context context, boolean showSimulations, boolean singlePageSimulations){
            super(fragmentManager);
            this.appContext = context.getApplicationContext();
            this.showSimulations = showSimulations;
            this.singlePageSimulations = singlePageSimulations;
        }

        @Override
        public int getCount() {
            // The count follows only the two-tabs flag; singlePageSimulations changes what the one
            // page shows, not how many pages exist.
            return showSimulations ? 2 : 1;
        }

        @Override
        public Fragment getItem(int position) {
            // With two tabs, page 0 lists kamps and page 1 lists simulations. With one tab, the
            // only page lists what the intent asked for.
            if(showSimulations){
                if(position == 0) {
                    return KampListFragment.newInstance(false);
                }
                return KampListFragment.newInstance(true);
            }
            return KampListFragment.newInstance(singlePageSimulations);

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles mirror getItem, so each tab's label matches the list its fragment shows.
            if(showSimulations){
                if(position == 0) {
                    return appContext.getString(R.string.kamps);
                }
                return appContext.getString(R.string.simulador);
            }
            return appContext.getString(singlePageSimulations ? R.string.simulador : R.string.kamps);
        }
    }
}
