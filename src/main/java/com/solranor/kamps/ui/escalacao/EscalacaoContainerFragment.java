/*
 * Hosts one of two lineup fragments for a match inside fragmentContainer, chosen by a stored
 * preference: the field view or LineupFragment. A menu item flips that preference and swaps the
 * child in place. Because the preference is stored, the choice carries over to later lineup
 * screens. The match reaches the child only as home and away team names plus date.
 */
package com.solranor.kamps.ui.escalacao;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.solranor.core.data.Match;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.lineup.LineupFragment;
import com.solranor.kamps.view.escalacaoMatchField.EscalacaoMatchFieldFragment;

import java.util.Date;

/**
 * Container que decide qual a view correta de escalação deve ser mostrada: Lineup ou
 * {@link com.solranor.kamps.view.escalacaoMatchField.EscalacaoMatchFieldFragment}
 */
public class EscalacaoContainerFragment extends Fragment {

    /**
     * Package-private so its injector can set it. It is injected in onCreateView before
     * showEscalacaoFragment first reads it.
     */
    AppPreferences prefs;

    private String homeTeamName;
    private String awayTeamName;
    private Date matchDate;

    public EscalacaoContainerFragment() {
    }

    /**
     * replace, not add, so toggling the view type always leaves a single child in the container.
     */
    private void showEscalacaoFragment() {

        if (prefs.isShowMatchFieldEscalacao()) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.fragmentContainer, EscalacaoMatchFieldFragment.newInstance(homeTeamName, awayTeamName, matchDate));
            ft.commit();
        } else {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.fragmentContainer, LineupFragment.newInstance(homeTeamName, awayTeamName, matchDate));
            ft.commit();
        }
    }

    public static EscalacaoContainerFragment newInstance(Match match) {
        EscalacaoContainerFragment f = new EscalacaoContainerFragment();
        Bundle args = new Bundle();
        // A null match gives an empty bundle, so the names and date stay null. Otherwise both team
        // values are dereferenced directly.
        if (match != null) {
            args.putString("HOME_TEAM_NAME", match.getHomeTeamValue().getName());
            args.putString("AWAY_TEAM_NAME", match.getAwayTeamValue().getName());
            args.putSerializable("MATCH_DATE", match.getDateValue());
        }
        f.setArguments(args);
        return f;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Flips the stored preference and rebuilds the child at once.
        if (item.getItemId() == R.id.menu_item_change_escalacao_type) { //se trocar de view muda a pref, para todas as escalaçoes.
            prefs.setShowMatchFieldEscalacao(!prefs.isShowMatchFieldEscalacao());
            showEscalacaoFragment();
        }
        // The result of super is returned even when the toggle item was handled here.
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and the toggle item appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.escalacao_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.escalacao_container_fragment, container, false);

        ((MyApp) requireActivity().getApplication()).getApplicationComponent().inject(this);

        // Arguments are read after injection and before showEscalacaoFragment, which needs prefs
        // and all three values.
        if (getArguments() != null) {
            homeTeamName = getArguments().getString("HOME_TEAM_NAME");
            awayTeamName = getArguments().getString("AWAY_TEAM_NAME");
            matchDate = (Date) getArguments().getSerializable("MATCH_DATE");
        }

        // Runs on every onCreateView, so a recreated view replaces the child again using the
        // current preference.
        showEscalacaoFragment();

        return v;
    }
}
