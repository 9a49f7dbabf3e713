/*
 * Drives the match list for one filter chosen in start: a single team, a pair of teams for
 * head-to-head history, a date, a simulator round or a normal championship round. fetchData,
 * createAdapter and getItems check these in the same order, team first, then the pair, then the
 * date, then simulator or round. Data updates arrive as EventBus events, and each handler calls
 * reloadData only when the event matches the current filter. start registers with the bus and
 * detach unregisters and clears the filters. Clicks open match detail, long clicks share the
 * match, and simulator actions go to the step listener, whose SimulationCallback posts
 * SimulationFinishedEvent back here.
 */
package com.solranor.kamps.match;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import app.util.DateUtils;

import com.solranor.core.data.Match;
import com.solranor.core.data.Phase;
import com.solranor.core.data.Team;
import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.interfaces.PhaseInterface;
import com.solranor.core.data.simulado.MatchSimulado;
import com.solranor.kamps.R;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.database.realm.PhaseRepository;
import com.solranor.kamps.database.realm.SimuladoStepListener;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.shortcuts.MatchDateSyncer;
import com.solranor.kamps.shortcuts.TeamLoader;
import com.solranor.kamps.shortcuts.update.RoundRequester;
import com.solranor.kamps.ui.events.DateMatchEvent;
import com.solranor.kamps.ui.events.KampNameEvent;
import com.solranor.kamps.ui.events.RoundSelectedEvent;
import com.solranor.kamps.ui.events.SimulationFinishedEvent;
import com.solranor.kamps.ui.events.TeamNameEvent;
import com.solranor.kamps.database2.ShareHelper;
import com.solranor.kamps.database2.ViewUtils;
import com.solranor.kamps.view.common.BaseListPresenter;
import com.solranor.kamps.view.common.ItemListAdapter;
import com.solranor.kamps.view.common.ListView;
import com.solranor.kamps.view.matchDetail.MatchDetailActivity;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchListPresenter extends BaseListPresenter implements MatchActionListener, MatchActionListener2 {

    /* Time principal da lista */
    private Team homeTeam;
    /* Times usados para mostrar jogos no histórico de confrontos */
    private Team team1;
    private Team team2;

    /**
     * Looked up by name in start and may be null; round lists without a championship ask the user
     * to pick one.
     */
    private KampInterface kamp;
    private PhaseInterface phase;
    private Date date;
    private boolean simulator;
    /**
     * Selected round, sent to the repository and to the round request; detach sets it to -1.
     */
    private int round;
    /**
     * Becomes true in updateEmptyState once the list counts as loaded. Until then an empty list
     * shows progress instead of the empty message. start and detach reset it.
     */
    private boolean loaded;
    private int firstMatchIndex; //usado para chamar o scrollToPosition da rodada atual.

    private Context context;
    private KampSyncManager kampSyncManager;
    private RoundRequester roundRequester;
    private TeamLoader teamLoader;
    private MatchDateSyncer matchDateSyncer;
    private KampStore kampStore;
    private PhaseRepository phaseRepository;
    private StandingsRepository standingsRepository;
    private MatchRepository matchRepository;
    private SimuladoStepListener simuladoStepListener;
    private AppPreferences prefs;
    private AnalyticsTracker analytics;

    public MatchListPresenter(ConnectionManager conManager, Context context, KampSyncManager kampSyncManager,
                              RoundRequester roundRequester, TeamLoader teamLoader, MatchDateSyncer matchDateSyncer,
                              KampStore kampStore, PhaseRepository phaseRepository,
                              StandingsRepository standingsRepository, MatchRepository matchRepository,
                              SimuladoStepListener simuladoStepListener, AppPreferences prefs, AnalyticsTracker analytics) {
        super(conManager);
        this.context = context;
        this.kampSyncManager = kampSyncManager;
        this.roundRequester = roundRequester;
        this.teamLoader = teamLoader;
        this.matchDateSyncer = matchDateSyncer;
        this.kampStore = kampStore;
        this.phaseRepository = phaseRepository;
        this.standingsRepository = standingsRepository;
        this.matchRepository = matchRepository;
        this.simuladoStepListener = simuladoStepListener;
        this.prefs = prefs;
        this.analytics = analytics;
        this.firstMatchIndex = 0;
    }

    /**
     * True only for championship round lists, simulated or not, since team, pair and date are all
     * absent.
     */
    private boolean hasNoFilter() {
        return !hasHomeTeam() && !hasTeamPair() && !hasDate();
    }

    private boolean hasHomeTeam() {
        return homeTeam != null;
    }

    private boolean hasTeamPair() {
        return (team1 != null && team2 != null);
    }

    private boolean hasDate() {
        return date != null;
    }

    /**
     * A first index of 0 jumps straight to the top; any other index scrolls smoothly. For example,
     * if getItems found the first unfinished match at index 5, the list scrolls to 5.
     */
    private void showCurrentRound() {
        if (firstMatchIndex == 0) {
            view.scrollListToTop();
        } else {
            view.smoothScrollToPosition(firstMatchIndex);
        }
    }

    public void start(final ListView view, String kampName, int liga, boolean simulador, int rodada,
                      String teamName, String teamAName, String teamBName, Date dateFilter) {
        // The view and every filter are set before initView and showCurrentRound run, so they see
        // the new filter. showCurrentRound reads firstMatchIndex, which only getItems updates.
        super.setView(view);
        kamp = kampStore.findKamp(kampName, simulador);
        phase = phaseRepository.createPhase(kampName, liga, simulador);
        simulator = simulador;
        round = rodada;
        // The three team names are resolved to Team objects here; the fragment's factories fill
        // only one filter group.
        homeTeam = standingsRepository.findTeamByName(teamName);
        team1 = standingsRepository.findTeamByName(teamAName);
        team2 = standingsRepository.findTeamByName(teamBName);
        date = dateFilter;
        loaded = false;
        super.initView();
        showCurrentRound();

        // start must be paired with detach, because registering the same subscriber twice makes
        // EventBus throw.
        EventBus.getDefault().register(this);

    }

    @Override
    public void scrollToTop() {
        showCurrentRound();
    }

    @Override
    protected void fetchData() {

        // A team list reloads that team and a date list syncs that day. A pair list has no remote
        // source, so refreshing stops at once with a sync error. A round list syncs its
        // championship in the background, or shows the error when there is no championship or it
        // is a simulator list.
        if (hasHomeTeam()) {
            teamLoader.loadTeam(homeTeam, true);

        } else if (hasTeamPair()) { //sem update para historico de confronto
            view.hideRefreshing();
            view.showSyncError();

        } else if (hasDate()) {
            matchDateSyncer.syncMatchesForDate(date);

        } else if (!simulator) {
            if (kamp != null) {
                kampSyncManager.syncKampInBackground(kamp.getName(), false);
            } else {
                view.hideRefreshing();
                view.showSyncError();
            }

        } else {
            view.hideRefreshing(); //simulador não possui update.
            view.showSyncError();
        }
    }
    @Override
    protected boolean shouldAutoRefresh() {
        return hasDate();
    }

    @Override
    public boolean isRefreshEnabled() {
        // A team list can refresh only if the team has a URL. Pair lists never can. Date and round
        // lists can unless they are simulator lists.
        if (hasHomeTeam()) {
            return !TextUtils.isEmpty(homeTeam.getUrl());
        }
        if (hasTeamPair()) {
            return false;//sem update para historico de confronto
        }

        return !simulator; //simulador não possui update.
    }

    @Override
    protected ItemListAdapter<?, ?> createAdapter() {

        // Team, pair and date lists all hide separators and show the championship name instead of
        // the stadium.
        if (homeTeam != null) {
            return new MatchListAdapter(context, this, true, true);
        }
        if (team1 != null && team2 != null) {
            return new MatchListAdapter(context, this, true, true);
        }
        if (date != null) {
            return new MatchListAdapter(context, this, true, true);
        }
        if (simulator) {
            return new MatchListAdapter2(context, this, prefs.isSavedSortMatchByDate());
        }

        //Lista de jogos da rodada.
        return new MatchListAdapter(context, this, prefs.isSavedSortMatchByDate(), false);
    }

    @Override
    protected List<?> getItems() {

        if (homeTeam != null) {
            List<Match> items = matchRepository.getTeamMatches(homeTeam);
            // The scroll target is the first unfinished match for every list except the simulator,
            // which always starts at the top.
            firstMatchIndex = findFirstUnfinished(items);
            return items;
        }
        if (team1 != null && team2 != null) {
            List<Match> items = matchRepository.getHeadToHeadMatches(team1, team2);
            firstMatchIndex = findFirstUnfinished(items);
            return items;
        }
        if (date != null) {
            List<Match> items = matchRepository.getMatchesOnDate(date, prefs.isSavedOnlyShowLiveGames(),
                    prefs.isSavedSortMatchByDate());
            firstMatchIndex = findFirstUnfinished(items);
            return items;
        }
        if (simulator) {
            firstMatchIndex = 0;
            return matchRepository.getSimuladoRoundMatches(phase, prefs.isSavedSortMatchByDate(), round);
        }

        List<Match> items = matchRepository.getRoundMatches(phase, prefs.isSavedSortMatchByDate(), round);
        firstMatchIndex = findFirstUnfinished(items);

        // Fase ativa sem jogos nesta rodada: pede a atualização das rodadas.
        if (phase != null && phase.isPontosCorridos() && !simulator && items.size() == 0 && phase instanceof Phase) {
            roundRequester.requestRoundsAsync((Phase) phase, round);
        }
        return items;
    }

    @Override
    public KampInterface getKamp() {
        return kamp;
    }

    @Override
    public boolean requiresKamp() {
        return hasNoFilter();
    }

    @Override
    protected void updateEmptyState() {
        view.clearEmptyClick();
        boolean isEmpty = adapter.getItemCount() == 0;

        //Lista sem filtro: pede a escolha de um campeonato.
        if (requiresKamp()) {
            // With no championship, or an empty one, the prompt is shown and the method returns
            // before any progress or empty-text logic.
            if(kamp == null || kamp.isEmpty()) {
                view.setEmptyVisible(true);
                view.showSelectChampionshipPrompt();
                view.setProgressVisible(false);
                return;
            }
        }

        // pendingReload comes from the base presenter. Without it, an empty list only shows
        // progress.
        if (pendingReload) {
            // Continua carregando enquanto a rodada vazia ainda está na fila de requisições.
            if (!loaded) {
                // Filtered lists count as loaded on the first pass. An empty round list waits
                // while its phase and round are still queued in RoundRequester, e.g. empty round 7
                // still queued shows progress, and the first call after the queue drains shows
                // emptyMatches. An empty list whose phase is not a Phase counts as loaded at once.
                // Once true, loaded stays true until start or detach.
                if (!hasNoFilter()) {
                    loaded = true;
                } else {
                    if (adapter.getItemCount() == 0) {
                        if (phase instanceof Phase) {
                            Phase p = (Phase) phase;
                            if (!roundRequester.isQueued(p, round)) {
                                loaded = true;
                            }
                        } else {
                            loaded = true;
                        }
                    } else {
                        loaded = true;
                    }
                }
            }

            // Mostra loading ou resultado conforme o estado.
            if (loaded) {
                view.setEmptyText(getEmptyMessageRes());
                view.setEmptyVisible(isEmpty);
                view.setProgressVisible(false);
            } else {
                view.setProgressVisible(isEmpty);
                view.setEmptyVisible(false);
            }

        } else {
            view.setProgressVisible(isEmpty);
            view.setEmptyVisible(false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMessage(KampNameEvent event) {
        // Only round lists react, and only to events naming their own championship; the event's
        // flag is passed on to reloadData.
        if (hasNoFilter() && kamp != null && kamp.getName().equals(event.getName())) {
            reloadData(event.isEnabled());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMessage(RoundSelectedEvent event) {
        if (hasNoFilter()) {
            if (kamp != null && kamp.getName().equals(event.getKampName())) {
                // Championship name, phase number and round must all match before the list
                // reloads.
                if (phase != null
                        && phase.getPhaseNumber() == event.getPhaseNumber()
                        && round == event.getRound()) {
                    reloadData(true);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMessage(TeamNameEvent event) {
        if (homeTeam != null && homeTeam.getName().equals(event.getName())) {
            reloadData(event.isEnabled());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMessage(DateMatchEvent event) {
        // The date filter is formatted with formatDashDate and compared as a string with the
        // event's date.
        if (hasDate() && DateUtils.formatDashDate(date).equals(event.getDate())) {
            reloadData(event.isEnabled());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMessage(SimulationFinishedEvent event) {
        // Any finished simulation reloads a simulator list, passing on whether it succeeded.
        if (simulator) {
            reloadData(event.isSuccess());
        }
    }

    @Override
    public void detach() {
        // Unregistering pairs with the registration in start. The filters are then cleared so the
        // next start begins from nothing; kamp and phase are left alone until start replaces them.
        EventBus.getDefault().unregister(this);
        super.detach();
        round = -1;
        firstMatchIndex = 0;
        homeTeam = null;
        team1 = null;
        team2 = null;
        date = null;
        simulator = false;
        loaded = false;
    }

    /**
     * Returns the index of the first non-null match with a valid date that is not finished, or 0
     * when there is none or the list is empty. For example, finished, finished, upcoming gives 2.
     */
    private int findFirstUnfinished(List<Match> items) {
        for (int i = 0; i < items.size(); i++) {
            Match match = items.get(i);
            if (match != null && match.isDateValid() && !match.isFinished()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onMatchClicked(Match match) {
        view.startActivity(MatchDetailActivity.createIntent(context, match));
    }

    @Override
    public void onMatchLongClicked(Match match) {
        // The share is logged before the chooser starts, so it is counted even when no app can
        // handle it. In that case ActivityNotFoundException is caught and a toast is shown instead
        // of a crash.
        Intent shareIntent = ViewUtils.createShareIntent(context);
        shareIntent.putExtra(Intent.EXTRA_TEXT, ShareHelper.buildMatchShareText(match));
        analytics.logShareMatch(match);
        try {
            view.startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, context.getString(R.string.error_start_activity),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onMatchAction(MatchSimulado match, SimuladoStepListener.SimuladoStep step) {
        // Only league-style phases can be simulated; a knockout phase just shows a toast. Results
        // come back through SimulationCallback as a SimulationFinishedEvent.
        if (match.getPhaseSimuladoAlias().isPontosCorridos()) {
            simuladoStepListener.onMatchChanged(match, step, new SimulationCallback(this));
        } else {
            Toast.makeText(context, context.getString(R.string.notPossibleSimulateMataMata),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getEmptyMessageRes() {
        return R.string.emptyMatches;
    }
}
