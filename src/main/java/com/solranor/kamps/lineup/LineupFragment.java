/*
 * Shows a match lineup as a list. newInstance packs the two team names and the match date into the
 * arguments, and initViews injects the presenter, reads them back and hands them to
 * LineupPresenter.loadMatch with this fragment as the list view. The argument keys must match in
 * both places.
 */
package com.solranor.kamps.lineup;

import android.os.Bundle;

import com.solranor.kamps.MyApp;
import com.solranor.kamps.view.common.MyListFragment;

import java.util.Date;

import javax.inject.Inject;

public class LineupFragment extends MyListFragment {

    @Inject
    LineupPresenter presenter;

    /**
     * The framework recreates fragments through this empty constructor, so the match data travels
     * only through the arguments bundle.
     */
    public LineupFragment() {

    }

    public static LineupFragment newInstance(String homeTeamName, String awayTeamName, Date dateTime) {

        LineupFragment fragment = new LineupFragment();

        Bundle args = new Bundle();
        args.putString("HOME_TEAM_NAME", homeTeamName);
        args.putString("AWAY_TEAM_NAME", awayTeamName);
        args.putSerializable("MATCH_DATE", dateTime);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public LineupPresenter getPresenter() {

        return presenter;
    }

    @Override
    public void initViews() {

        ((MyApp) requireActivity().getApplication()).getApplicationComponent().inject(this);

        // Injection comes first because presenter is used below; without arguments all three
        // values stay null and loadMatch receives nulls.
        String homeTeamName = null;
        String awayTeamName = null;
        Date dateTime = null;

        Bundle bundle = this.getArguments();
        if (bundle != null) {

            homeTeamName = getArguments().getString("HOME_TEAM_NAME");
            awayTeamName = getArguments().getString("AWAY_TEAM_NAME");
            dateTime = (Date) getArguments().getSerializable("MATCH_DATE");
        }

        presenter.loadMatch(this, homeTeamName, awayTeamName, dateTime);
    }
}
