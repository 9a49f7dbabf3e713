/*
 * Shows a match list for one of four argument sets: one team, a pair of teams, a championship
 * phase and round, or a date. Each newInstance stores only plain values in the arguments Bundle,
 * teams by name only. initViews injects the presenter, reads every key back with defaults, and
 * passes them all to presenter.start, which works out which filter applies.
 */
package com.solranor.kamps.match;

import android.os.Bundle;

import com.solranor.core.data.Team;
import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.interfaces.PhaseInterface;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.view.common.ListPresenter;
import com.solranor.kamps.view.common.MyListFragment;

import java.util.Date;

public class MatchListFragment extends MyListFragment {

    /**
     * Set by dependency injection at the start of initViews; it must be set before presenter.start
     * runs.
     */
    MatchListPresenter presenter;

    public MatchListFragment() {
    }

    public static MatchListFragment newInstance(Team team) {
        MatchListFragment f = new MatchListFragment();
        Bundle args = new Bundle();
        // Only the team name is kept; the presenter looks the team up again by name in start.
        args.putString("TEAM", team.getName());
        f.setArguments(args);
        return f;
    }

    public static MatchListFragment newInstance(Team team, Team team2) {
        MatchListFragment f = new MatchListFragment();
        Bundle args = new Bundle();
        args.putString("TEAM_A", team.getName());
        args.putString("TEAM_B", team2.getName());
        f.setArguments(args);
        return f;
    }

    public static MatchListFragment newInstance(KampInterface kamp, PhaseInterface phase, boolean simulator, int rodada) {
        MatchListFragment f = new MatchListFragment();
        Bundle args = new Bundle();
        // A missing championship is stored as a null name and a missing phase as -1.
        args.putString("KAMP_NAME", kamp != null ? kamp.getName() : null);
        args.putInt("PHASE_NUMBER", phase != null ? phase.getPhaseNumber() : -1);
        args.putBoolean("IS_SIMULADOR", simulator);
        args.putInt("SELECTED_RODADA", rodada);
        f.setArguments(args);
        return f;
    }

    public static MatchListFragment newInstance(Date date) {
        MatchListFragment f = new MatchListFragment();
        Bundle args = new Bundle();
        args.putSerializable("MATCH_DATE", date);
        f.setArguments(args);
        return f;
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initViews() {
        ((MyApp) getActivity().getApplication()).getApplicationComponent().inject(this);

        // Null and -1 are the "not given" values, so a fragment without arguments starts the
        // presenter with no filter.
        String team = null;
        String teamA = null;
        String teamB = null;

        Date matchDate = null;

        String kampName = null;
        int phaseNumber = -1;
        int rodada = -1;
        boolean isSimulador = false;

        // Every key is read whatever newInstance was used; absent string keys come back null, so
        // only the group that was set is non-null.
        if (getArguments() != null) {
            kampName = getArguments().getString("KAMP_NAME", null);
            phaseNumber = getArguments().getInt("PHASE_NUMBER", -1);
            isSimulador = getArguments().getBoolean("IS_SIMULADOR", false);
            rodada = getArguments().getInt("SELECTED_RODADA", -1);

            team = getArguments().getString("TEAM");
            teamA = getArguments().getString("TEAM_A");
            teamB = getArguments().getString("TEAM_B");

            // getSerializable returns null when the key is absent, so the cast yields a null date
            // for non-date lists.
            matchDate = (Date) getArguments().getSerializable("MATCH_DATE");
        }

        // All values are passed together; the presenter's check order decides which filter wins.
        presenter.start(this, kampName, phaseNumber, isSimulador, rodada, team,
                teamA, teamB, matchDate);
    }
}
