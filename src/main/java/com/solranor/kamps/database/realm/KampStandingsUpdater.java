package com.solranor.kamps.database.realm;

import android.text.TextUtils;

import app.log.ErrorLogger;
import app.util.Callback;
import app.util.DateUtils;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.Match;
import com.solranor.core.data.Phase;
import com.solranor.core.data.TeamPontosCorridos;
import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.simulado.KampSimulado;
import com.solranor.core.data.simulado.MatchSimulado;
import com.solranor.core.data.simulado.PhaseSimulado;
import com.solranor.core.data.simulado.TeamPontosCorridosSimulado;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps simulated copies of a kamp's phases, matches and standings rows, and updates those
 * standings as simulated goals are entered. Each callback runs one async transaction and reports
 * to the given callback.
 */
public class KampStandingsUpdater implements SimuladoStepListener {


    @Override
    public void onMatchScheduled(final Date date,
                                 final String simulationName,
                                 KampInterface kampInterface,
                                 final Callback callback) {

        // Callers never get a result back from this method; the outcome arrives only through
        // callback.onSuccess or callback.onFailure.
        try (final Realm realm = Realm.B()) {
            // The name is read on the calling thread and captured, because Realm objects cannot be
            // used from the async transaction's thread.
            final String kampName = kampInterface.getName();
            realm.executeTransactionAsync(beTransaction -> {
                RealmQuery<Kamp> kampRealmQuery = beTransaction.b(Kamp.class);
                kampRealmQuery.a("name", kampName);
                final Kamp kamp = kampRealmQuery.e();
                // Throwing here aborts the whole transaction before anything is written, and the
                // error reaches callback.onFailure.
                if (kamp == null) throw new NullPointerException();

                String alias = DateUtils.formatDayMonthTime(date) + " - " + kamp.getMatchLabel();

                // Create kamp simulado
                final KampSimulado ks = new KampSimulado(simulationName, kamp, alias, date);
                // Later rows link to the returned object, not to ks.
                final KampSimulado savedKamp = beTransaction.a(ks);

                RealmQuery<Phase> phaseQuery = beTransaction.b(Phase.class);
                phaseQuery.a("kamp.name", kampName);
                final RealmResults<Phase> phases = phaseQuery.d();

                for (Phase phase : phases) {
                    RealmQuery<Match> mQuery = beTransaction.b(Match.class);
                    // The matches and standings rows copied are those sharing this phase's kamp
                    // name (getMatch().getName()) and phase number (getTeamCount()).
                    mQuery.a("phase.kamp.name", phase.getMatch().getName());
                    mQuery.a("phase.phaseNumber", phase.getTeamCount());
                    final RealmResults<Match> matches = mQuery.d();

                    RealmQuery<TeamPontosCorridos> teamRealmQuery = beTransaction.b(TeamPontosCorridos.class);
                    teamRealmQuery.a("phase.kamp.name", phase.getMatch().getName());
                    teamRealmQuery.a("phase.phaseNumber", phase.getTeamCount());
                    final RealmResults<TeamPontosCorridos> teams = teamRealmQuery.d();

                    // Create Phase Simulado
                    PhaseSimulado ps = new PhaseSimulado(savedKamp, phase);
                    final PhaseSimulado savedPhase = beTransaction.a(ps);

                    List<MatchSimulado> unfinishedMatches = new ArrayList<>();
                    for (Match match : matches) {
                        // Created with -1 values. Throughout this class a goal count of -1 means
                        // no simulated score yet.
                        MatchSimulado ms = new MatchSimulado(savedPhase, match, -1, -1, match.getStateValue(), -1, -1);
                        final MatchSimulado savedMatch = beTransaction.a(ms);
                        // Only in-progress matches are collected; their effect on the copied
                        // standings is reverted below.
                        if (match.isInProgress())
                            unfinishedMatches.add(savedMatch);
                    }

                    for (TeamPontosCorridos team : teams) {
                        TeamPontosCorridosSimulado tbr = new TeamPontosCorridosSimulado(savedPhase, team);
                        // Keep the returned object so the reverts below change the stored row.
                        tbr = beTransaction.a(tbr);

                        // Each team row is reverted on its own, with null for the other side, so
                        // only that row changes.
                        for (MatchSimulado unfinishedMatch : unfinishedMatches) {
                            if (unfinishedMatch.getMatchAwayTeam().getName().equals(tbr.getTeam().getName())) {
                                revertMatchResult(unfinishedMatch.getHomeGoals(), unfinishedMatch.getAwayGoals(), unfinishedMatch, tbr, null);
                            } else if (unfinishedMatch.getMatchHomeTeam().getName().equals(tbr.getTeam().getName())) {
                                revertMatchResult(unfinishedMatch.getHomeGoals(), unfinishedMatch.getAwayGoals(), unfinishedMatch, null, tbr);
                            }
                        }
                    }
                }

            }, callback::onSuccess, callback::onFailure);
        }
    }

    @Override
    public void onTeamSelected(final String simuladoName, final String commonName, final Callback callback) {
        try (final Realm realm = Realm.B()) {
            realm.executeTransactionAsync(beTransaction -> {
                // TextUtils.isEmpty also rejects null, so both fail the transaction.
                if (TextUtils.isEmpty(commonName))
                    throw new NullPointerException();

                RealmQuery<KampSimulado> kampRealmQuery = beTransaction.b(KampSimulado.class);
                kampRealmQuery.a("name", simuladoName);
                final KampSimulado kampSimulado = kampRealmQuery.e();
                if (kampSimulado == null) throw new NullPointerException();

                kampSimulado.updateCommonName(commonName);
            }, callback::onSuccess, callback::onFailure);
        }
    }

    @Override
    public void onKampChanged(final KampSimulado kampSimulado, final Callback callback) {
        try (final Realm realm = Realm.B()) {
            realm.executeTransactionAsync(beTransaction -> {
                // The passed object only supplies the name; the change is made to the row found
                // inside this transaction.
                final RealmQuery<KampSimulado> rqKampSimulado = beTransaction.b(KampSimulado.class);
                rqKampSimulado.a("name", kampSimulado.getName());
                final KampSimulado realmKampSimulado = rqKampSimulado.e();
                if (realmKampSimulado == null) {
                    throw new IllegalStateException("Kamp Simulado not found: " + kampSimulado);
                }
                realmKampSimulado.Na();
            }, callback::onSuccess, callback::onFailure);
        }
    }

    @Override
    public void onMatchChanged(final MatchSimulado matchSimulado,
                               final SimuladoStepListener.SimuladoStep step,
                               final Callback callback) {

        try (final Realm realm = Realm.B()) {
            // All values the query needs are read before the async transaction, since
            // matchSimulado cannot be touched from its thread.
            final String kampName = matchSimulado.getPhaseSimuladoAlias().getMatch().getName();
            final int phaseTeamCount = matchSimulado.getPhaseSimuladoAlias().getTeamCount();
            final String awayTeamName = matchSimulado.getMatchAwayTeam().getName();
            final String homeTeamName = matchSimulado.getMatchHomeTeam().getName();
            final Date matchDate = matchSimulado.getMatchDate();

            realm.executeTransactionAsync(beTransaction -> {
                        RealmQuery<MatchSimulado> mQuery = beTransaction.b(MatchSimulado.class);
                        mQuery.a("phaseSimulado.kampSimulado.name", kampName);
                        mQuery.a("phaseSimulado.phase.phaseNumber", phaseTeamCount);
                        mQuery.a("match.homeTeam.name", awayTeamName);
                        mQuery.a("match.awayTeam.name", homeTeamName);
                        mQuery.a("match.date", matchDate);
                        final MatchSimulado ms = mQuery.e();
                        // Ranks and header flags are recomputed only when this ends up true,
                        // meaning a score changed and both team rows were updated.
                        boolean reset = false;

                        if (ms != null) {
                            // A finished match is never changed. The transaction still ends
                            // normally, so callback.onSuccess fires with nothing written.
                            if (ms.isFinished()) {
                                ErrorLogger.log("Match already ended");
                                return;
                            }

                            TeamPontosCorridosSimulado homeTeamSimulado = null;
                            TeamPontosCorridosSimulado awayTeamSimulado = null;

                            // Standings rows are only looked up for an active phase. Otherwise
                            // both stay null, goals still change, and every branch below leaves
                            // reset false.
                            if (ms.getPhaseSimuladoAlias().isActive()) {

                                RealmQuery<TeamPontosCorridosSimulado> hQuery = beTransaction.b(TeamPontosCorridosSimulado.class);
                                hQuery.a("phaseSimulado.kampSimulado.name", kampName);
                                hQuery.a("phaseSimulado.phase.phaseNumber", phaseTeamCount);
                                hQuery.a("teamPontosCorridos.team.name", ms.getMatch().getHomeTeamValue().getName());
                                homeTeamSimulado = hQuery.e();

                                RealmQuery<TeamPontosCorridosSimulado> aQuery = beTransaction.b(TeamPontosCorridosSimulado.class);
                                aQuery.a("phaseSimulado.kampSimulado.name", kampName);
                                aQuery.a("phaseSimulado.phase.phaseNumber", phaseTeamCount);
                                aQuery.a("teamPontosCorridos.team.name", ms.getMatch().getAwayTeamValue().getName());
                                awayTeamSimulado = aQuery.e();
                            }

                            int hg = ms.getHomeGoals();
                            int ag = ms.getAwayGoals();

                            // RESET clears any score back to -1/-1. Ranks are recomputed only if
                            // there was a score and both team rows exist.
                            if (step == SimuladoStepListener.SimuladoStep.RESET) {
                                reset = true;
                                revertMatchResult(hg, ag, ms, homeTeamSimulado, awayTeamSimulado);
                                if (hg == -1 || ag == -1 || homeTeamSimulado == null || awayTeamSimulado == null) {
                                    reset = false;
                                }
                            } else if (step == SimuladoStepListener.SimuladoStep.INIT) {
                                // INIT only acts on an unscored match. It starts the match at 0-0,
                                // which counts as a draw worth 1 point to each side.
                                if (hg == -1 && ag == -1) {
                                    reset = true;

                                    ms.setHomeGoals(0);
                                    ms.setAwayGoals(0);

                                    // Team Tabela Simuladas
                                    if (homeTeamSimulado != null && awayTeamSimulado != null) {
                                        homeTeamSimulado.setPoints(homeTeamSimulado.getPoints() + 1);
                                        homeTeamSimulado.setWinCount(homeTeamSimulado.getWins() + 1);
                                        awayTeamSimulado.setPoints(awayTeamSimulado.getPoints() + 1);
                                        awayTeamSimulado.setWinCount(awayTeamSimulado.getWins() + 1);
                                        homeTeamSimulado.setGoalsAgainst(homeTeamSimulado.getGoalsAgainst() + 1);
                                        awayTeamSimulado.setGoalsAgainst(awayTeamSimulado.getGoalsAgainst() + 1);
                                    } else {
                                        reset = false;
                                    }
                                }
                            } else if (step == SimuladoStepListener.SimuladoStep.HOME_TEAM) {
                                // From unscored, the first home goal gives 1-0, a home win worth 3
                                // points. Otherwise one goal is added to the current score.
                                if (hg == -1 && ag == -1) {
                                    reset = true;

                                    ms.setHomeGoals(1);
                                    ms.setAwayGoals(0);

                                    // Team Tabela Simuladas
                                    if (homeTeamSimulado != null && awayTeamSimulado != null) {
                                        homeTeamSimulado.setPoints(homeTeamSimulado.getPoints() + 3);
                                        homeTeamSimulado.setDrawCount(homeTeamSimulado.getDraws() + 1);
                                        homeTeamSimulado.setLossCount(homeTeamSimulado.getLosses() + 1);
                                        homeTeamSimulado.setGoalsFor(homeTeamSimulado.getGoalsFor() + 1);
                                        awayTeamSimulado.setDefeatsDelegate(awayTeamSimulado.getGoalDifference() + 1);
                                        awayTeamSimulado.setLossCount(awayTeamSimulado.getLosses() - 1);
                                        awayTeamSimulado.setPositionValue(awayTeamSimulado.getPosition() + 1);
                                        homeTeamSimulado.setGoalsAgainst(homeTeamSimulado.getGoalsAgainst() + 1);
                                        awayTeamSimulado.setGoalsAgainst(awayTeamSimulado.getGoalsAgainst() + 1);
                                    } else {
                                        reset = false;
                                    }
                                } else { // Adding a goal
                                    reset = true;
                                    ms.setHomeGoals(hg + 1);
                                    // Team Tabela Simuladas
                                    if (homeTeamSimulado != null && awayTeamSimulado != null) {
                                        // Points move only when the goal changes the result. For
                                        // example, 1-1 to 2-1 gives home +2 (1 to 3) and away -1
                                        // (1 to 0). 0-1 to 1-1 gives home +1 (0 to 1) and away -2
                                        // (3 to 1). In every other case the points stay the same.
                                        if (hg == ag) {
                                            homeTeamSimulado.setWinCount(homeTeamSimulado.getWins() - 1);
                                            homeTeamSimulado.setDrawCount(homeTeamSimulado.getDraws() + 1);
                                            awayTeamSimulado.setWinCount(awayTeamSimulado.getWins() - 1);
                                            awayTeamSimulado.setDefeatsDelegate(awayTeamSimulado.getGoalDifference() + 1);
                                            homeTeamSimulado.setPoints(homeTeamSimulado.getPoints() + 2);
                                            awayTeamSimulado.setPoints(awayTeamSimulado.getPoints() - 1);
                                        } else if ((hg + 1) == ag) { // One less goal than away team
                                            homeTeamSimulado.setWinCount(homeTeamSimulado.getWins() + 1);
                                            homeTeamSimulado.setDefeatsDelegate(homeTeamSimulado.getGoalDifference() - 1);
                                            awayTeamSimulado.setWinCount(awayTeamSimulado.getWins() + 1);
                                            awayTeamSimulado.setDrawCount(awayTeamSimulado.getDraws() - 1);
                                            homeTeamSimulado.setPoints(homeTeamSimulado.getPoints() + 1);
                                            awayTeamSimulado.setPoints(awayTeamSimulado.getPoints() - 2);
                                        }

                                        // These counters change on every added home goal,
                                        // whichever branch ran above.
                                        homeTeamSimulado.setGoalsFor(homeTeamSimulado.getGoalsFor() + 1);
                                        homeTeamSimulado.setLossCount(homeTeamSimulado.getLosses() + 1);
                                        awayTeamSimulado.setPositionValue(awayTeamSimulado.getPosition() + 1);
                                        awayTeamSimulado.setLossCount(awayTeamSimulado.getLosses() - 1);
                                    } else {
                                        reset = false;
                                    }
                                }
                            } else if (step == SimuladoStepListener.SimuladoStep.AWAY_TEAM) {
                                // Mirror of HOME_TEAM. From unscored the match becomes 0-1, worth
                                // 3 points to away.
                                if (hg == -1 && ag == -1) {
                                    reset = true;
                                    ms.setHomeGoals(0);
                                    ms.setAwayGoals(1);

                                    // Team Tabela Simuladas
                                    if (homeTeamSimulado != null && awayTeamSimulado != null) {
                                        homeTeamSimulado.setDefeatsDelegate(homeTeamSimulado.getGoalDifference() + 1);
                                        homeTeamSimulado.setLossCount(homeTeamSimulado.getLosses() - 1);
                                        homeTeamSimulado.setPositionValue(homeTeamSimulado.getPosition() + 1);
                                        awayTeamSimulado.setPoints(awayTeamSimulado.getPoints() + 3);
                                        awayTeamSimulado.setDrawCount(awayTeamSimulado.getDraws() + 1);
                                        awayTeamSimulado.setLossCount(awayTeamSimulado.getLosses() + 1);
                                        awayTeamSimulado.setGoalsFor(awayTeamSimulado.getGoalsFor() + 1);

                                        homeTeamSimulado.setGoalsAgainst(homeTeamSimulado.getGoalsAgainst() + 1);
                                        awayTeamSimulado.setGoalsAgainst(awayTeamSimulado.getGoalsAgainst() + 1);
                                    } else {
                                        reset = false;
                                    }
                                } else { // Adding a goal
                                    reset = true;
                                    ms.setAwayGoals(ag + 1);
                                    // Team Tabela Simuladas
                                    if (homeTeamSimulado != null && awayTeamSimulado != null) {
                                        // For example, 1-1 to 1-2 gives home -1 and away +2. 1-0
                                        // to 1-1 gives home -2 and away +1.
                                        if (hg == ag) {
                                            homeTeamSimulado.setWinCount(homeTeamSimulado.getWins() - 1);
                                            homeTeamSimulado.setDefeatsDelegate(homeTeamSimulado.getGoalDifference() + 1);
                                            awayTeamSimulado.setWinCount(awayTeamSimulado.getWins() - 1);
                                            awayTeamSimulado.setDrawCount(awayTeamSimulado.getDraws() + 1);
                                            homeTeamSimulado.setPoints(homeTeamSimulado.getPoints() - 1);
                                            awayTeamSimulado.setPoints(awayTeamSimulado.getPoints() + 2);
                                        } else if (hg == (ag + 1)) {
                                            homeTeamSimulado.setWinCount(homeTeamSimulado.getWins() + 1);
                                            homeTeamSimulado.setDrawCount(homeTeamSimulado.getDraws() - 1);
                                            awayTeamSimulado.setWinCount(awayTeamSimulado.getWins() + 1);
                                            awayTeamSimulado.setDefeatsDelegate(awayTeamSimulado.getGoalDifference() - 1);
                                            homeTeamSimulado.setPoints(homeTeamSimulado.getPoints() - 2);
                                            awayTeamSimulado.setPoints(awayTeamSimulado.getPoints() + 1);
                                        }

                                        // These counters change on every added away goal,
                                        // whichever branch ran above.
                                        homeTeamSimulado.setPositionValue(homeTeamSimulado.getPosition() + 1);
                                        homeTeamSimulado.setLossCount(homeTeamSimulado.getLosses() - 1);
                                        awayTeamSimulado.setGoalsFor(awayTeamSimulado.getGoalsFor() + 1);
                                        awayTeamSimulado.setLossCount(awayTeamSimulado.getLosses() + 1);
                                    } else {
                                        reset = false;
                                    }
                                }
                            }
                            if (reset) {
                                // Update Indexes
                                RealmQuery<TeamPontosCorridosSimulado> iQuery = beTransaction.b(TeamPontosCorridosSimulado.class);
                                iQuery.a("phaseSimulado.kampSimulado.name", kampName);
                                iQuery.a("phaseSimulado.phase.phaseNumber", phaseTeamCount);

                                // Rows are ordered by group name ascending, then by pontos, wins,
                                // saldo_gols and gols_pro descending, each key breaking ties in
                                // the one before.
                                iQuery.sort(new String[]{
                                                "teamPontosCorridos.groupName",
                                                "pontos",
                                                "wins",
                                                "saldo_gols",
                                                "gols_pro"},
                                        new Sort[]{Sort.ASCENDING,
                                                Sort.DESCENDING,
                                                Sort.DESCENDING,
                                                Sort.DESCENDING,
                                                Sort.DESCENDING});
                                RealmResults<TeamPontosCorridosSimulado> resultList = iQuery.d();

                                // Ranks restart at 1 whenever getShortName changes, and that row
                                // gets the header flag. For example, three rows in A and two in B
                                // rank 1,2,3,1,2, with groupIdx 2.
                                int idx = 0;
                                int groupIdx = 0;
                                String groupName = null;
                                for (TeamPontosCorridosSimulado tbs : resultList) {
                                    // groupName starts null, so the first row always opens a
                                    // group.
                                    if ((tbs.getShortName().equals(groupName))) {
                                        tbs.setHeaderFlag(false);
                                    } else {
                                        groupName = tbs.getShortName();
                                        tbs.setHeaderFlag(true);
                                        groupIdx++;
                                        idx = 1;
                                    }

                                    tbs.setRank(idx++);
                                }

                                // With a single group no header row is shown, so the flag set on
                                // the first row is cleared.
                                if (groupIdx == 1 && !resultList.isEmpty()) {
                                    TeamPontosCorridosSimulado tbs = resultList.get(0);
                                    if (tbs != null)
                                        tbs.setHeaderFlag(false);
                                }
                            }
                        } else {
                            // No matching row: this is only logged, and the transaction still
                            // reports success.
                            ErrorLogger.log("Error! Could not find match simulado.");
                        }
                    }, callback::onSuccess, callback::onFailure

            );
        }
    }

    /**
     * Takes a scored match back to unscored (-1/-1) and removes its effect from the given
     * standings rows. It does nothing if either goal count is already -1. A null row is skipped,
     * so callers can revert one side alone. For example, undoing 2-1 takes 3 points from home and
     * 2 goalsFor from home.
     */
    private void revertMatchResult(int homeGoals, int awayGoals, MatchSimulado ms, TeamPontosCorridosSimulado homeTeamSimulado, TeamPontosCorridosSimulado awayTeamSimulado) {
        if (homeGoals != -1 && awayGoals != -1) {
            ms.setHomeGoals(-1);
            ms.setAwayGoals(-1);

            if (homeGoals == awayGoals) {
                if (homeTeamSimulado != null) {
                    homeTeamSimulado.setPoints(homeTeamSimulado.getPoints() - 1);
                    homeTeamSimulado.setWinCount(homeTeamSimulado.getWins() - 1);
                }
                if (awayTeamSimulado != null) {
                    awayTeamSimulado.setWinCount(awayTeamSimulado.getWins() - 1);
                    awayTeamSimulado.setPoints(awayTeamSimulado.getPoints() - 1);
                }
            } else if (homeGoals > awayGoals) {
                if (homeTeamSimulado != null) {
                    homeTeamSimulado.setDrawCount(homeTeamSimulado.getDraws() - 1);
                    homeTeamSimulado.setPoints(homeTeamSimulado.getPoints() - 3);
                }
                if (awayTeamSimulado != null) {
                    awayTeamSimulado.setDefeatsDelegate(awayTeamSimulado.getGoalDifference() - 1);
                }
            } else { // homeGoals < awayGoals
                if (homeTeamSimulado != null) {
                    homeTeamSimulado.setDefeatsDelegate(homeTeamSimulado.getGoalDifference() - 1);
                }
                if (awayTeamSimulado != null) {
                    awayTeamSimulado.setDrawCount(awayTeamSimulado.getDraws() - 1);
                    awayTeamSimulado.setPoints(awayTeamSimulado.getPoints() - 3);
                }
            }

            // The difference is applied with opposite signs to the two sides. For example, 2-1
            // gives goals 1, so home lossCount goes down by 1 and away lossCount goes up by 1.
            int goals = homeGoals - awayGoals;
            if (homeTeamSimulado != null) {
                homeTeamSimulado.setGoalsFor(homeTeamSimulado.getGoalsFor() - homeGoals);
                homeTeamSimulado.setPositionValue(homeTeamSimulado.getPosition() - awayGoals);
                homeTeamSimulado.setLossCount(homeTeamSimulado.getLosses() - goals);
                homeTeamSimulado.setGoalsAgainst(homeTeamSimulado.getGoalsAgainst() - 1);
            }
            if (awayTeamSimulado != null) {
                awayTeamSimulado.setGoalsFor(awayTeamSimulado.getGoalsFor() - awayGoals);
                awayTeamSimulado.setPositionValue(awayTeamSimulado.getPosition() - homeGoals);
                awayTeamSimulado.setLossCount(awayTeamSimulado.getLosses() + goals);
                awayTeamSimulado.setGoalsAgainst(awayTeamSimulado.getGoalsAgainst() - 1);
            }
        }
    }
}
