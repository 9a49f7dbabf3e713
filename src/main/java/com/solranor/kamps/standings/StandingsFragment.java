/*
 * Shows the standings list for one competition phase. newInstance packs the competition name,
 * phase number and simulator flag into the arguments. initViews injects the presenter and hands it
 * those values, with the fragment serving as both list view and selection listener. Selecting a
 * team opens its details screen.
 */
package com.solranor.kamps.standings;

import android.content.Intent;
import android.os.Bundle;

import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.interfaces.PhaseInterface;
import com.solranor.core.data.interfaces.TeamPontosCorridosInterface;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.view.common.ListPresenter;
import com.solranor.kamps.view.common.MyListFragment;
import com.solranor.kamps.view.teamDetails.TeamDetailsActivity;

import javax.inject.Inject;

public class StandingsFragment extends MyListFragment implements TeamSelectionListener {

    @Inject
    StandingsPresenter presenter;

    public static StandingsFragment newInstance(KampInterface ki, PhaseInterface pi, boolean isSimulator) {
        StandingsFragment fragment = new StandingsFragment();
        Bundle args = new Bundle();
        args.putString("KAMP_NAME", ki != null ? ki.getName() : null);
        // -1 marks a missing phase and matches the default read back in initViews.
        args.putInt("PHASE_NUMBER", pi != null ? pi.getPhaseNumber() : -1);
        args.putBoolean("IS_SIMULADOR", isSimulator);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initViews() {
        MyApp app = (MyApp) getActivity().getApplication();
        // Injection must come before presenter.load below, which would otherwise find the field
        // null; getActivity() needs the fragment to be attached here.
        app.getApplicationComponent().inject(this);

        String kampName = null;
        int phaseCount = -1;
        boolean isSimulator = false;
        if (getArguments() != null) {
            kampName = getArguments().getString("KAMP_NAME", null);
            phaseCount = getArguments().getInt("PHASE_NUMBER", -1);
            isSimulator = getArguments().getBoolean("IS_SIMULADOR", false);
        }

        presenter.load(this, this, kampName, phaseCount, isSimulator);
    }

    @Override
    public void onTeamSelected(TeamPontosCorridosInterface tpci) {
        // Rows call this only when the team and a non-empty name are present, so getTeam() is
        // non-null here.
        Intent intent = TeamDetailsActivity.newIntent(getContext(), tpci.getTeam());
        startActivity(intent);
    }
}
