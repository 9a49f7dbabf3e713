/*
 * Sends tab selections to the presenter, which shows or hides the match list. On reselection, the
 * listener asks the page's fragment to run its Callback if it has one.
 */
package com.solranor.kamps.view.matchDetail;

import androidx.fragment.app.Fragment;

import com.solranor.kamps.R;
import com.solranor.kamps.callback.Callback;
import com.google.android.material.tabs.TabLayout;

class MatchDetailTabListener implements TabLayout.OnTabSelectedListener {

    final MatchDetailActivity activity;

    MatchDetailTabListener(MatchDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.presenter.onTabChanged(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // The tag follows FragmentPagerAdapter's naming from pager id and position. A page never
        // created gives null, which fails the instanceof check.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab.getPosition());
        if(fragment instanceof Callback){
            if(fragment.isAdded()) {
                ((Callback) fragment).execute();
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

}
