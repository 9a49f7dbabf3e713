/*
 * Reports tab changes to the activity's presenter. Selecting a tab passes its position to
 * setSortMode. Reselecting the current tab runs its page's Callback, if the page has one and is
 * attached.
 */
package com.solranor.kamps.view.main;

import androidx.fragment.app.Fragment;

import com.solranor.kamps.callback.Callback;
import com.google.android.material.tabs.TabLayout;

class MainTabSelectedListener implements TabLayout.OnTabSelectedListener {

    final MainActivity activity;

    MainTabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.presenter.setSortMode(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Fragment currentFragment = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:2131231378:" + tab.getPosition());
        // instanceof is false for null, so a tab with no page found is ignored.
        if (currentFragment instanceof Callback && currentFragment.isAdded()) {
            ((Callback) currentFragment).execute();
        }
    }
}
