/*
 * Shows the classification screen for one phase of a competition. newInstance packs the kamp name,
 * phase number and simulator flag into the arguments. onCreateView binds the views, gets the
 * presenter injected and starts it with those arguments. The presenter then calls back through
 * ClassificationView to set the phase label and visibilities, and to put a standings or match-list
 * child fragment into R.id.fragmentContainer. The header tap and the info menu item both open the
 * presenter's column dialog. onDestroyView resets the presenter before unbinding, so later
 * presenter calls reach a do-nothing view instead of this fragment's cleared fields.
 */
package com.solranor.kamps.view.classification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.interfaces.PhaseInterface;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.callback.Callback;
import com.solranor.kamps.match.MatchListFragment;
import com.solranor.kamps.ui.list.MatchListView;
import com.solranor.kamps.standings.StandingsFragment;

public class ClassificationFragment extends Fragment implements Callback, ClassificationView {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Stays null until onCreateOptionsMenu finds it, so every use checks for null.
     */
    private MenuItem infoMenuItem;
    /**
     * These view fields are package-private so ClassificationFragment_ViewBinding can assign them
     * directly. They are null after unbind.
     */
    TextView textViewFase;
    TextView previousFase;
    TextView nextFase;
    View controllerFases;
    View headerTabelaClassificacao;
    TextView cPosicaoDoTimeHeader;
    TextView cTimeDisplayablePontosHeader;
    TextView cJogosHeader;
    TextView cVitoriasHeader;
    TextView cEmpatesHeader;
    TextView cDerrotasHeader;
    TextView cGolsProHeader;
    TextView cGolsContraHeader;
    TextView cSaldoDeGolsHeader;
    TextView cAproveitamentoHeader;
    TextView cVariacaoHeader;

    /**
     * Set by ClassificationFragmentMembersInjector during the inject call in onCreateView, before
     * start is called on it.
     */
    ClassificationPresenter presenter;

    /**
     * A null kamp stores a null name and a null phase stores -1. These match the defaults
     * onCreateView uses when reading the arguments back.
     */
    public static ClassificationFragment newInstance(KampInterface kamp, PhaseInterface phase, boolean isSimulador) {
        ClassificationFragment fragment = new ClassificationFragment();

        Bundle args = new Bundle();
        args.putString("KAMP_NAME", kamp != null ? kamp.getName() : null);
        args.putInt("PHASE_NUMBER", phase != null ? phase.getPhaseNumber() : -1);
        args.putBoolean("IS_SIMULADOR", isSimulador);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_classification, container, false);

        // Binding must come before presenter.start, because start at once calls setters that touch
        // the bound fields.
        unbinder = ButterKnife.bind(this, view);
        ((MyApp)getActivity().getApplication()).getApplicationComponent().inject(this);
        String key = null;
        int number = -1;
        boolean isSimulator = false;
        // Arguments are absent when the fragment is built without newInstance. The presenter then
        // gets a null key, phase number -1 and simulator false.
        if (getArguments() != null) {
            key = getArguments().getString("KAMP_NAME", null);
            number = getArguments().getInt("PHASE_NUMBER", -1);
            isSimulator = getArguments().getBoolean("IS_SIMULADOR", false);
        }
        // The kamp-name key is passed as the presenter's phaseName and used for both the kamp
        // lookup and the phase creation.
        presenter.start(this, key, number, isSimulator);

        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu is not called and the info menu item is never created.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        // Resetting first points the presenter at NullClassificationView. A dialog or other late
        // call then cannot reach fields that unbind is about to set to null.
        presenter.reset();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void setHeaderTableVisible(boolean visible) {
        // GONE removes the header from the layout, so the table needs no empty row.
        headerTabelaClassificacao.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setInfoMenuItemVisible(boolean visible) {
        // A call before onCreateOptionsMenu runs is ignored. The next refresh from
        // onCreateOptionsMenu applies the visibility again.
        if (infoMenuItem != null) {
            infoMenuItem.setVisible(visible);
        }
    }

    @Override
    public void setPreviousFaseVisible(boolean visible) {
        // INVISIBLE, unlike GONE, keeps the arrow's space, so hiding one arrow does not shift the
        // phase text.
        previousFase.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setNextFaseVisible(boolean visible) {
        nextFase.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setControllerVisible(boolean visible) {
        controllerFases.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Click handler for the next-phase view. It acts only when the host activity implements
     * MatchListView.
     */
    public void nextFase() {
        if (getActivity() != null && getActivity() instanceof MatchListView) {
            ((MatchListView) getActivity()).hideLoading();
        }
    }

    /**
     * Reached both from a header tap and from the info menu item.
     */
    public void onClickHeader(){
        presenter.showInfoSelectionDialog();
    }

    public void previousFase() {
        if (getActivity() != null && getActivity() instanceof MatchListView) {
            ((MatchListView) getActivity()).showContent();
        }
    }

    public void setFaseAtual() {
        if (getActivity() != null && getActivity() instanceof MatchListView) {
            ((MatchListView) getActivity()).showError();
        }
    }

    @Override
    public void execute() {
        // Passes the callback on to whichever child fragment currently fills the container.
        // Nothing happens when the fragment is detached or the child does not implement Callback.
        final Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        if(isAdded() && fragment instanceof Callback) {
            ((Callback)fragment).execute();
        }
    }

    @Override
    public void setFaseText(String text) {
        textViewFase.setText(text);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Falls through to the superclass result for every item, including the one handled here.
        if (item.getItemId() == R.id.menu_choose_info) {
            onClickHeader();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The item must be looked up before presenter.refresh, because refresh ends in
        // setInfoMenuItemVisible.
        inflater.inflate(R.menu.classificacao_fragment, menu);
        infoMenuItem = menu.findItem(R.id.menu_choose_info);

        presenter.refresh();

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void setStatsColumnsVisible(boolean showsMatches, boolean showsAproveitamento, boolean showsWins, boolean showsSaldoGols,
                                       boolean showsDefeats, boolean showsDraws, boolean showsGoalsCon, boolean showsGoalsPro, boolean showsVariacao) {
        // The parameters arrive in a different order from the header fields, so each flag is
        // matched to its header by name. Position and points headers are never hidden here.
        cJogosHeader.setVisibility(showsMatches ? View.VISIBLE : View.GONE);
        cAproveitamentoHeader.setVisibility(showsAproveitamento ? View.VISIBLE : View.GONE);
        cVitoriasHeader.setVisibility(showsWins ? View.VISIBLE : View.GONE);
        cSaldoDeGolsHeader.setVisibility(showsSaldoGols ? View.VISIBLE : View.GONE);
        cDerrotasHeader.setVisibility(showsDefeats ? View.VISIBLE : View.GONE);
        cEmpatesHeader.setVisibility(showsDraws ? View.VISIBLE : View.GONE);
        cGolsContraHeader.setVisibility(showsGoalsCon ? View.VISIBLE : View.GONE);
        cGolsProHeader.setVisibility(showsGoalsPro ? View.VISIBLE : View.GONE);
        cVariacaoHeader.setVisibility(showsVariacao ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPhaseDetails(KampInterface kamp, PhaseInterface phase, boolean simulator) {
        // replace swaps out any fragment already in the container. commit schedules the change
        // rather than running it at once.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, StandingsFragment.newInstance(kamp, phase, simulator));
        transaction.commit();
    }

    @Override
    public void showGroupPhase(KampInterface kamp, PhaseInterface phase, boolean simulator, int group) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The presenter always passes group -1.
        transaction.replace(R.id.fragmentContainer, MatchListFragment.newInstance(kamp, phase, simulator, group));
        transaction.commit();
    }
}
