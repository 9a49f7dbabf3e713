/*
 * Links the team-details tab bar to the presenter and to the tab fragments. Selecting a tab stores
 * its position through the presenter. Reselecting a tab finds that tab's fragment and, if it
 * implements Callback and is attached, runs its execute method.
 */
package com.solranor.kamps.view.teamDetails;

import androidx.fragment.app.Fragment;

import com.solranor.kamps.R;
import com.solranor.kamps.callback.Callback;
import com.google.android.material.tabs.TabLayout;

class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    final TeamDetailsActivity activity;

    TabSelectionListener(TeamDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The stored position is what a later loadTeam reads to reopen this tab.
        activity.presenter.selectTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Nothing to do
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Tag under which the pager adapter registers the fragment of each tab
        String fragmentTag = "android:switcher:" + R.id.viewPager + ":" + tab.getPosition();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentTag);
        // instanceof is also false for a null lookup result, so a tab whose fragment does not
        // exist yet is ignored. isAdded keeps work off a detached fragment.
        if (fragment instanceof Callback) {
            if (fragment.isAdded()) {
                ((Callback)fragment).execute();
            }
        }
    }
}
