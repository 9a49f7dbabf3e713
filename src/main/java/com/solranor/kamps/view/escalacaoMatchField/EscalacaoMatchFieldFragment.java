/*
 * Hosts the lineup grid. onCreateView inflates the layout, binds the views, injects the presenter
 * and attaches it with the match keys kept in its arguments. The presenter then calls back through
 * showPlayers and the empty-state methods. newInstance stores those keys under the names that
 * onCreateView reads back. onDestroyView detaches the presenter before unbinding, so no callback
 * reaches cleared views. It also drops the adapter and layout manager, so the next view builds new
 * ones.
 */
package com.solranor.kamps.view.escalacaoMatchField;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solranor.core.data.liveMatch.escalacao.EscalacaoDataPlayer;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;

import java.util.Date;
import java.util.List;

public class EscalacaoMatchFieldFragment extends Fragment implements EscalacaoMatchFieldView {

    RecyclerView recyclerView;
    TextView emptyTextView;
    ProgressBar emptyProgressBar;

    EscalacaoMatchFieldPresenter presenter;

    private Unbinder unbinder;
    private EscalacaoMatchFieldAdapter adapter;
    private GridLayoutManager layoutManager;

    /**
     * Stores the team names and the date as fragment arguments, so they survive the fragment being
     * recreated. The presenter later uses them to find the match.
     */
    public static EscalacaoMatchFieldFragment newInstance(String homeTeamName,
                                                          String awayTeamName,
                                                          Date matchDate) {

        EscalacaoMatchFieldFragment fragment = new EscalacaoMatchFieldFragment();

        Bundle args = new Bundle();

        args.putString("HOME_TEAM_NAME", homeTeamName);
        args.putString("AWAY_TEAM_NAME", awayTeamName);
        args.putSerializable("MATCH_DATE", matchDate);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setEmptyProgressVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        emptyProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Detach comes first. The presenter swaps to a no-op view and unregisters from events
        // before the bound views are set to null.
        presenter.detach();
        unbinder.unbind();
        // These are cleared so that showPlayers, after the next onCreateView, builds a new adapter
        // and layout manager for the new RecyclerView.
        adapter = null;
        layoutManager = null;

        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.escalacao_match_field, container, false);
        // Binding has to happen before attach, because attach renders at once and showPlayers uses
        // recyclerView.
        unbinder = ButterKnife.bind(this, view);
        ((MyApp) requireActivity().getApplication()).getApplicationComponent().inject(this);

        // Without arguments these stay null and are passed to the presenter as null.
        String homeTeamName = null;
        String awayTeamName = null;
        Date matchDate = null;

        Bundle arguments = getArguments();
        if (arguments != null) {
            homeTeamName = getArguments().getString("HOME_TEAM_NAME");
            awayTeamName = getArguments().getString("AWAY_TEAM_NAME");
            matchDate = (Date) getArguments().getSerializable("MATCH_DATE");
        }

        presenter.attach(this, homeTeamName, awayTeamName, matchDate);

        return view;
    }

    @Override
    public void showPlayers(List<EscalacaoDataPlayer> playerList, int columnCount,
                            final GridLayoutManager.SpanSizeLookup columnSpanSizeLookup) {

        // The adapter is created on the first showPlayers call and then reused. Later calls only
        // replace its items.
        if(adapter == null){
            adapter = new EscalacaoMatchFieldAdapter(getContext());
            recyclerView.setAdapter(adapter);
        }

        adapter.setItems(playerList);

        // Later calls only change the span count on the existing manager, because the formation,
        // and so the column count, can differ between renders.
        if (layoutManager == null) {
            layoutManager = new GridLayoutManager(getContext(), columnCount);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            layoutManager.setSpanCount(columnCount);
        }

        // With no lookup, each item takes one span. This matches the presenter's single-column
        // fallback.
        if (columnSpanSizeLookup != null) {
            layoutManager.setSpanSizeLookup(columnSpanSizeLookup);
        } else {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
        }
    }

    @Override
    public void setEmptyTextVisible(boolean visible) {
        emptyTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyMessage(int messageResId) {
        emptyTextView.setText(messageResId);
    }
}
