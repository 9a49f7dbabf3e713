/*
 * Supplies the two pages of the team-details pager for one team. Position 0 is the team's news
 * list and any other position is the match list, with titles taken from string resources to match.
 * getCount fixes the pager at two pages, so only positions 0 and 1 are requested.
 */
package com.solranor.kamps.view.teamDetails;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solranor.core.data.Team;
import com.solranor.kamps.R;
import com.solranor.kamps.match.MatchListFragment;
import com.solranor.kamps.news.NewsListFragment;

public class TeamDetailsPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private Team team;

    TeamDetailsPagerAdapter(FragmentManager fm, Context context, Team team) {
        super(fm);
        this.context = context;
        this.team = team;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                // The default branch serves position 1 and keeps the titles in line with getItem.
                return context.getString(R.string.news);
            default:
                return context.getString(R.string.matches);
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // A new fragment is built for each request, with the team captured when the
                // adapter was created.
                return NewsListFragment.newInstanceForTeam(team);
            default:
                return MatchListFragment.newInstance(team);
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
