/*
 * Supplies the match screen's pages: lances, the Escalacao container, an optional team comparator,
 * and a match list built from both teams. The showComparator flag fixed at construction sets the
 * page count to four or three. getItem and getPageTitle map positions to match that count.
 */
package com.solranor.kamps.view.matchDetail;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solranor.core.data.Match;
import com.solranor.core.data.Team;
import com.solranor.kamps.R;
import com.solranor.kamps.ui.escalacao.EscalacaoContainerFragment;
import com.solranor.kamps.match.MatchListFragment;
import com.solranor.kamps.view.matchDetail.lance.LanceFragment;
import com.solranor.kamps.view.matchDetail.teamComparator.TeamComparatorFragment;

class MatchPagerAdapter extends FragmentPagerAdapter {

    private Match match;
    private Team homeTeam;
    private Team awayTeam;
    private Context context;
    private boolean showComparator;

    MatchPagerAdapter(Context context, FragmentManager fm, Match match,
                      boolean showComparator,
                      Team homeTeam, Team awayTeam) {
        super(fm);
        this.context = context;
        this.match = match;
        this.showComparator = showComparator;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
    }

    @Override
    public int getCount() {
        // Four pages: 0 lances, 1 Escalacao, 2 comparator, 3 match list. With three pages, the
        // match list moves to position 2.
        if(showComparator) {
            return 4;
        } else {
            return 3;
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return LanceFragment.newInstance(match);
            case 1:
                return EscalacaoContainerFragment.newInstance(match);
            case 2:
                if (showComparator) {
                    return TeamComparatorFragment.newInstance(match);
                } else {
                    return MatchListFragment.newInstance(homeTeam, awayTeam);
                }
            default:
                // Reached only at position 3, which exists only when the comparator is shown.
                return MatchListFragment.newInstance(homeTeam, awayTeam);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.actionbar_lances);
            case 1:
                return context.getString(R.string.actionbar_escalacao);
            case 2:
                if (showComparator) {
                    return context.getString(R.string.actionbar_comparator);
                } else {
                    return context.getString(R.string.matches);
                }
        }
        // Position 3, the only other position getCount allows, falls through to the matches title.
        return context.getString(R.string.matches);
    }

    int getLastIndex(){
        // This is 3 with four pages and 2 with three. The presenter hides the list when this tab
        // is selected.
        return getCount() - 1;
    }

}
