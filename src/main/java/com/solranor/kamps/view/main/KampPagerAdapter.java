/*
 * Supplies the four tabs shown for a regular championship: matches, standings, news and scorers.
 * Every page is built for the championship and phase given at construction. Titles and pages
 * follow the same position order, and any position other than 0, 1 or 2 falls through to scorers.
 * getItemPosition answers POSITION_NONE, so when the pager redraws it keeps no existing page and
 * asks for each one again.
 */
package com.solranor.kamps.view.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.interfaces.PhaseInterface;
import com.solranor.kamps.R;
import com.solranor.kamps.news.NewsListFragment;
import com.solranor.kamps.view.classification.ClassificationFragment;
import com.solranor.kamps.view.matchController.MatchControllerFragment;
import com.solranor.kamps.view.scorer.ScorerListFragment;

public class KampPagerAdapter extends FragmentPagerAdapter {

    private KampInterface kamp;
    private PhaseInterface phase;
    private Context context;

    KampPagerAdapter(FragmentManager fm, Context context, KampInterface kamp, PhaseInterface phase) {
        super(fm);
        this.context = context;
        this.kamp = kamp;
        this.phase = phase;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.matches);
            case 1:
                return context.getString(R.string.standings);
            case 2:
                return context.getString(R.string.news);
        }
        // The default covers position 3, the last of getCount's four, and any other value.
        return context.getString(R.string.scorers);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // The match and standings pages both receive false as their last argument in this
                // adapter.
                return MatchControllerFragment.newInstance(kamp, phase, false);
            case 1:
                return ClassificationFragment.newInstance(kamp, phase,false);
            case 2:
                return NewsListFragment.newInstanceForKamp(kamp);
        }

        return ScorerListFragment.newInstance(kamp);
    }

    @Override
    public int getCount() {
        // Must stay in step with the switch cases above, which cover positions 0 to 3.
        return 4;
    }

    @Override
    public int getItemPosition(Object object) {
        // No page counts as unchanged, so a data change makes the pager destroy and recreate its
        // pages.
        return POSITION_NONE;
    }
}
