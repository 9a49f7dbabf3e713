/*
 * Mirrors a real competition into simulated copies stored in Realm, then edits those copies as the
 * user steps through match scores. onMatchScheduled copies the competition with its phases,
 * matches and standings rows, and takes the score of in-progress matches back out of the copied
 * rows. onMatchChanged moves one simulated score by a step, adjusts both teams' rows and renumbers
 * positions per group. Every method opens the default Realm, does its work in an asynchronous
 * transaction and reports through the callback's onSuccess or onFailure. The other callbacks find,
 * by name, the simulated objects that onMatchScheduled creates.
 */
package com.solranor.kamps.database.realm;

import android.text.TextUtils;

import app.logging.ErrorLogger;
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
 * Holds no fields, so calls share no state and work only through Realm and their own arguments.
 */
public class KampStandingsUpdater implements SimuladoStepListener {


    @Override
    public void onMatchScheduled(final Date date,
                                 final String simulationName,
                                 KampInterface kampInterface,
                                 final Callback callback) {

        // The try block closes this thread's Realm once the asynchronous transaction has been
        // queued; the transaction body gets its own Realm, beTransaction, on a background thread.
        try (final Realm realm = Realm.getDefaultInstance()) {
            // Read here on the caller's thread so the lambda captures only a plain string rather
            // than the passed object, which may be tied to the caller's Realm.
            final String kampName = kampInterface.getName();
            // Any exception thrown in the body cancels the transaction, so none of the copies are
            // kept, and reaches callback.onFailure; a normal return commits and calls
            // callback.onSuccess.
            realm.executeTransactionAsync(beTransaction -> {
                RealmQuery<Kamp> kampRealmQuery = beTransaction.where(Kamp.class);
                kampRealmQuery.equalTo("name", kampName);
                final Kamp kamp = kampRealmQuery.findFirst();
                // With no competition of that name the transaction fails before anything is
                // written.
                if (kamp == null) throw new NullPointerException();

                String alias = DateUtils.formatDayMonthTime(date) + " - " + kamp.getMatchLabel();

                // Create kamp simulado
                final KampSimulado ks = new KampSimulado(simulationName, kamp, alias, date);
                // copyToRealm returns the managed copy; the phases created below link to savedKamp
                // rather than the unmanaged ks, so they point at the stored object, and savedPhase
                // plays the same role for matches and rows.
                final KampSimulado savedKamp = beTransaction.copyToRealm(ks);

                RealmQuery<Phase> phaseQuery = beTransaction.where(Phase.class);
                phaseQuery.equalTo("kamp.name", kampName);
                // Every phase of the competition is copied, in the order the query returns them.
                final RealmResults<Phase> phases = phaseQuery.findAll();

                for (Phase phase : phases) {
                    RealmQuery<Match> mQuery = beTransaction.where(Match.class);
                    // The matches and standings rows copied are those sharing this phase's kamp
                    // name (getKamp().getName()) and phase number (getPhaseNumber()).
                    mQuery.equalTo("phase.kamp.name", phase.getKamp().getName());
                    mQuery.equalTo("phase.phaseNumber", phase.getPhaseNumber());
                    final RealmResults<Match> matches = mQuery.findAll();

                    RealmQuery<TeamPontosCorridos> teamRealmQuery = beTransaction.where(TeamPontosCorridos.class);
                    teamRealmQuery.equalTo("phase.kamp.name", phase.getKamp().getName());
                    teamRealmQuery.equalTo("phase.phaseNumber", phase.getPhaseNumber());
                    final RealmResults<TeamPontosCorridos> teams = teamRealmQuery.findAll();

                    // Create Phase Simulado
                    PhaseSimulado ps = new PhaseSimulado(savedKamp, phase);
                    final PhaseSimulado savedPhase = beTransaction.copyToRealm(ps);

                    // Holds the managed copies of in-progress matches; it is filled completely
                    // before the team loop because every team row is checked against all of them.
                    List<MatchSimulado> unfinishedMatches = new ArrayList<>();
                    for (Match match : matches) {
                        // Simulated goals start at -1, the value that revertMatchResult and
                        // onMatchChanged read as no simulated score, while the real match's state
                        // value is carried over.
                        MatchSimulado ms = new MatchSimulado(savedPhase, match, -1, -1, match.getStateValue(), -1, -1);
                        final MatchSimulado savedMatch = beTransaction.copyToRealm(ms);
                        // Only in-progress matches have their real score taken back out; results
                        // of all other matches stay in the copied rows as they are.
                        if (match.isInProgress())
                            unfinishedMatches.add(savedMatch);
                    }

                    for (TeamPontosCorridos team : teams) {
                        TeamPontosCorridosSimulado tbr = new TeamPontosCorridosSimulado(savedPhase, team);
                        // Reassigned to the managed copy so the reverts below write to the stored
                        // row.
                        tbr = beTransaction.copyToRealm(tbr);

                        // Each team row is reverted on its own, with null for the other side, so
                        // only that row changes. The real score is removed (the simulated goals
                        // are still -1 here).
                        for (MatchSimulado unfinishedMatch : unfinishedMatches) {
                            final Match realMatch = unfinishedMatch.getMatch();
                            // Teams are matched by name; a row whose team plays neither side of
                            // this match is left untouched.
                            if (unfinishedMatch.getMatchAwayTeam().getName().equals(tbr.getTeam().getName())) {
                                // Example: for a real 2-1 in progress, the home row's pass takes
                                // the home-win branch and loses 3 points, while the away row's
                                // pass changes only the away-side counters.
                                revertMatchResult(realMatch.getHomeScore(), realMatch.getAwayScore(), unfinishedMatch, null, tbr);
                            } else if (unfinishedMatch.getMatchHomeTeam().getName().equals(tbr.getTeam().getName())) {
                                revertMatchResult(realMatch.getHomeScore(), realMatch.getAwayScore(), unfinishedMatch, tbr, null);
                            }
                        }
                    }
                }

            }, callback::onSuccess, callback::onFailure);
        }
    }

    /**
     * Sets the common name on the simulated competition stored under simuladoName. A null or empty
     * name, or no such competition, throws inside the transaction, so nothing changes and
     * callback.onFailure is called.
     */
    @Override
    public void onTeamSelected(final String simuladoName, final String commonName, final Callback callback) {
        try (final Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransactionAsync(beTransaction -> {
                if (TextUtils.isEmpty(commonName))
                    throw new NullPointerException();

                RealmQuery<KampSimulado> kampRealmQuery = beTransaction.where(KampSimulado.class);
                kampRealmQuery.equalTo("name", simuladoName);
                final KampSimulado kampSimulado = kampRealmQuery.findFirst();
                if (kampSimulado == null) throw new NullPointerException();

                kampSimulado.updateCommonName(commonName);
            }, callback::onSuccess, callback::onFailure);
        }
    }

    /**
     * Deletes the stored simulated competition that has the given one's name; an unknown name
     * throws with that name in the message and reaches callback.onFailure.
     */
    @Override
    public void onKampChanged(final KampSimulado kampSimulado, final Callback callback) {
        try (final Realm realm = Realm.getDefaultInstance()) {
            // Read before the transaction so the background body captures a string, not the passed
            // object.
            final String kampSimuladoName = kampSimulado.getName();
            realm.executeTransactionAsync(beTransaction -> {
                final RealmQuery<KampSimulado> rqKampSimulado = beTransaction.where(KampSimulado.class);
                rqKampSimulado.equalTo("name", kampSimuladoName);
                final KampSimulado realmKampSimulado = rqKampSimulado.findFirst();
                if (realmKampSimulado == null) {
                    throw new IllegalStateException("Kamp Simulado not found: " + kampSimuladoName);
                }
                realmKampSimulado.deleteFromRealm();
            }, callback::onSuccess, callback::onFailure);
        }
    }

    /**
     * Applies one scoring step to a simulated match: RESET clears the score, INIT sets 0-0,
     * HOME_TEAM and AWAY_TEAM start at 1-0 or 0-1 or add a goal for that side. When the phase's
     * isPontosCorridos() is true, both teams' simulated rows are adjusted to match and the phase's
     * positions are then recomputed.
     */
    @Override
    public void onMatchChanged(final MatchSimulado matchSimulado,
                               final SimuladoStepListener.SimuladoStep step,
                               final Callback callback) {

        try (final Realm realm = Realm.getDefaultInstance()) {
            // Lookup keys are read on the caller's thread; inside the transaction the match is
            // found again by competition name, phase number, both team names and date.
            final String kampName = matchSimulado.getPhaseSimuladoAlias().getKamp().getName();
            final int phaseNumber = matchSimulado.getPhaseSimuladoAlias().getPhaseNumber();
            final String awayTeamName = matchSimulado.getMatchAwayTeam().getName();
            final String homeTeamName = matchSimulado.getMatchHomeTeam().getName();
            final Date matchDate = matchSimulado.getMatchDate();

            realm.executeTransactionAsync(beTransaction -> {
                        RealmQuery<MatchSimulado> mQuery = beTransaction.where(MatchSimulado.class);
                        mQuery.equalTo("phaseSimulado.kampSimulado.name", kampName);
                        mQuery.equalTo("phaseSimulado.phase.phaseNumber", phaseNumber);
                        mQuery.equalTo("match.homeTeam.name", homeTeamName);
                        mQuery.equalTo("match.awayTeam.name", awayTeamName);
                        mQuery.equalTo("match.date", matchDate);
                        // If several simulated matches share these keys, only the first is
                        // changed.
                        final MatchSimulado ms = mQuery.findFirst();
                        // Becomes true only when the step changed the score and both teams' rows,
                        // which is what triggers the position recount below.
                        boolean reset = false;

                        if (ms != null) {
                            // A finished match is only logged; returning still commits the empty
                            // transaction, so onSuccess is called.
                            if (ms.isFinished()) {
                                ErrorLogger.log("Match already ended");
                                return;
                            }

                            TeamPontosCorridosSimulado homeTeamSimulado = null;
                            TeamPontosCorridosSimulado awayTeamSimulado = null;

                            // For other phases both rows stay null, so only the match score
                            // changes and positions are not recounted.
                            if (ms.getPhaseSimuladoAlias().isPontosCorridos()) {

                                RealmQuery<TeamPontosCorridosSimulado> hQuery = beTransaction.where(TeamPontosCorridosSimulado.class);
                                hQuery.equalTo("phaseSimulado.kampSimulado.name", kampName);
                                hQuery.equalTo("phaseSimulado.phase.phaseNumber", phaseNumber);
                                hQuery.equalTo("teamPontosCorridos.team.name", ms.getMatch().getHomeTeamValue().getName());
                                // findFirst yields null when the team has no simulated row, which
                                // also turns off the standings update for this step.
                                homeTeamSimulado = hQuery.findFirst();

                                RealmQuery<TeamPontosCorridosSimulado> aQuery = beTransaction.where(TeamPontosCorridosSimulado.class);
                                aQuery.equalTo("phaseSimulado.kampSimulado.name", kampName);
                                aQuery.equalTo("phaseSimulado.phase.phaseNumber", phaseNumber);
                                aQuery.equalTo("teamPontosCorridos.team.name", ms.getMatch().getAwayTeamValue().getName());
                                awayTeamSimulado = aQuery.findFirst();
                            }

                            int hg = ms.getHomeGoals();
                            int ag = ms.getAwayGoals();

                            if (step == SimuladoStepListener.SimuladoStep.RESET) {
                                reset = true;
                                revertMatchResult(hg, ag, ms, homeTeamSimulado, awayTeamSimulado);
                                // Example: a match still at -1 makes revertMatchResult do nothing,
                                // so reset drops back to false; it also drops when either row is
                                // missing, even though the score itself was cleared.
                                if (hg == -1 || ag == -1 || homeTeamSimulado == null || awayTeamSimulado == null) {
                                    reset = false;
                                }
                            } else if (step == SimuladoStepListener.SimuladoStep.INIT) {
                                // INIT acts only on an unscored match; at any other score the step
                                // changes nothing and reset stays false.
                                if (hg == -1 && ag == -1) {
                                    reset = true;

                                    ms.setHomeGoalsValue(0);
                                    ms.setAwayGoalsValue(0);

                                    // Team Tabela Simuladas
                                    if (homeTeamSimulado != null && awayTeamSimulado != null) {
                                        // A 0-0 start adds one point to each team, together with
                                        // the counters written through setWinsDelegate and
                                        // setMatchesDelegate.
                                        homeTeamSimulado.setPontosDelegate(homeTeamSimulado.getPoints() + 1);
                                        homeTeamSimulado.setWinsDelegate(homeTeamSimulado.getWins() + 1);
                                        awayTeamSimulado.setPontosDelegate(awayTeamSimulado.getPoints() + 1);
                                        awayTeamSimulado.setWinsDelegate(awayTeamSimulado.getWins() + 1);
                                        homeTeamSimulado.setMatchesDelegate(homeTeamSimulado.getGoalsAgainst() + 1);
                                        awayTeamSimulado.setMatchesDelegate(awayTeamSimulado.getGoalsAgainst() + 1);
                                    } else {
                                        reset = false;
                                    }
                                }
                            } else if (step == SimuladoStepListener.SimuladoStep.HOME_TEAM) {
                                // HOME_TEAM on an unscored match starts it at 1-0 with 3 points to
                                // the home team; otherwise it adds one home goal.
                                if (hg == -1 && ag == -1) {
                                    reset = true;

                                    ms.setHomeGoalsValue(1);
                                    ms.setAwayGoalsValue(0);

                                    // Team Tabela Simuladas
                                    if (homeTeamSimulado != null && awayTeamSimulado != null) {
                                        homeTeamSimulado.setPontosDelegate(homeTeamSimulado.getPoints() + 3);
                                        homeTeamSimulado.setDrawsDelegate(homeTeamSimulado.getDraws() + 1);
                                        homeTeamSimulado.setSaldoGolsDelegate(homeTeamSimulado.getLosses() + 1);
                                        homeTeamSimulado.setGolsProDelegate(homeTeamSimulado.getGoalsFor() + 1);
                                        awayTeamSimulado.setDefeatsDelegate(awayTeamSimulado.getGoalDifference() + 1);
                                        awayTeamSimulado.setSaldoGolsDelegate(awayTeamSimulado.getLosses() - 1);
                                        awayTeamSimulado.setGolsContraDelegate(awayTeamSimulado.getPosition() + 1);
                                        homeTeamSimulado.setMatchesDelegate(homeTeamSimulado.getGoalsAgainst() + 1);
                                        awayTeamSimulado.setMatchesDelegate(awayTeamSimulado.getGoalsAgainst() + 1);
                                    } else {
                                        reset = false;
                                    }
                                } else { // Adding a goal
                                    reset = true;
                                    ms.setHomeGoalsValue(hg + 1);
                                    // Team Tabela Simuladas
                                    if (homeTeamSimulado != null && awayTeamSimulado != null) {
                                        // Going from level to ahead, e.g. 1-1 to 2-1, the home
                                        // team goes from 1 point to 3 (+2) and the away team from
                                        // 1 to 0 (-1).
                                        if (hg == ag) {
                                            homeTeamSimulado.setWinsDelegate(homeTeamSimulado.getWins() - 1);
                                            homeTeamSimulado.setDrawsDelegate(homeTeamSimulado.getDraws() + 1);
                                            awayTeamSimulado.setWinsDelegate(awayTeamSimulado.getWins() - 1);
                                            awayTeamSimulado.setDefeatsDelegate(awayTeamSimulado.getGoalDifference() + 1);
                                            homeTeamSimulado.setPontosDelegate(homeTeamSimulado.getPoints() + 2);
                                            awayTeamSimulado.setPontosDelegate(awayTeamSimulado.getPoints() - 1);
                                        } else if ((hg + 1) == ag) { // One less goal than away team
                                            homeTeamSimulado.setWinsDelegate(homeTeamSimulado.getWins() + 1);
                                            homeTeamSimulado.setDefeatsDelegate(homeTeamSimulado.getGoalDifference() - 1);
                                            awayTeamSimulado.setWinsDelegate(awayTeamSimulado.getWins() + 1);
                                            awayTeamSimulado.setDrawsDelegate(awayTeamSimulado.getDraws() - 1);
                                            homeTeamSimulado.setPontosDelegate(homeTeamSimulado.getPoints() + 1);
                                            awayTeamSimulado.setPontosDelegate(awayTeamSimulado.getPoints() - 2);
                                        }

                                        // Goal counters change on every added goal, whatever
                                        // happened to the result.
                                        homeTeamSimulado.setGolsProDelegate(homeTeamSimulado.getGoalsFor() + 1);
                                        homeTeamSimulado.setSaldoGolsDelegate(homeTeamSimulado.getLosses() + 1);
                                        awayTeamSimulado.setGolsContraDelegate(awayTeamSimulado.getPosition() + 1);
                                        awayTeamSimulado.setSaldoGolsDelegate(awayTeamSimulado.getLosses() - 1);
                                    } else {
                                        reset = false;
                                    }
                                }
                            } else if (step == SimuladoStepListener.SimuladoStep.AWAY_TEAM) {
                                // AWAY_TEAM mirrors HOME_TEAM: 0-1 from unscored with 3 points to
                                // the away team, or one more away goal.
                                if (hg == -1 && ag == -1) {
                                    reset = true;
                                    ms.setHomeGoalsValue(0);
                                    ms.setAwayGoalsValue(1);

                                    // Team Tabela Simuladas
                                    if (homeTeamSimulado != null && awayTeamSimulado != null) {
                                        homeTeamSimulado.setDefeatsDelegate(homeTeamSimulado.getGoalDifference() + 1);
                                        homeTeamSimulado.setSaldoGolsDelegate(homeTeamSimulado.getLosses() - 1);
                                        homeTeamSimulado.setGolsContraDelegate(homeTeamSimulado.getPosition() + 1);
                                        awayTeamSimulado.setPontosDelegate(awayTeamSimulado.getPoints() + 3);
                                        awayTeamSimulado.setDrawsDelegate(awayTeamSimulado.getDraws() + 1);
                                        awayTeamSimulado.setSaldoGolsDelegate(awayTeamSimulado.getLosses() + 1);
                                        awayTeamSimulado.setGolsProDelegate(awayTeamSimulado.getGoalsFor() + 1);

                                        homeTeamSimulado.setMatchesDelegate(homeTeamSimulado.getGoalsAgainst() + 1);
                                        awayTeamSimulado.setMatchesDelegate(awayTeamSimulado.getGoalsAgainst() + 1);
                                    } else {
                                        reset = false;
                                    }
                                } else { // Adding a goal
                                    reset = true;
                                    ms.setAwayGoalsValue(ag + 1);
                                    // Team Tabela Simuladas
                                    if (homeTeamSimulado != null && awayTeamSimulado != null) {
                                        // Example: 1-1 to 1-2 moves the home team from 1 point to
                                        // 0 and the away team from 1 to 3.
                                        if (hg == ag) {
                                            homeTeamSimulado.setWinsDelegate(homeTeamSimulado.getWins() - 1);
                                            homeTeamSimulado.setDefeatsDelegate(homeTeamSimulado.getGoalDifference() + 1);
                                            awayTeamSimulado.setWinsDelegate(awayTeamSimulado.getWins() - 1);
                                            awayTeamSimulado.setDrawsDelegate(awayTeamSimulado.getDraws() + 1);
                                            homeTeamSimulado.setPontosDelegate(homeTeamSimulado.getPoints() - 1);
                                            awayTeamSimulado.setPontosDelegate(awayTeamSimulado.getPoints() + 2);
                                        } else if (hg == (ag + 1)) {
                                            homeTeamSimulado.setWinsDelegate(homeTeamSimulado.getWins() + 1);
                                            homeTeamSimulado.setDrawsDelegate(homeTeamSimulado.getDraws() - 1);
                                            awayTeamSimulado.setWinsDelegate(awayTeamSimulado.getWins() + 1);
                                            awayTeamSimulado.setDefeatsDelegate(awayTeamSimulado.getGoalDifference() - 1);
                                            homeTeamSimulado.setPontosDelegate(homeTeamSimulado.getPoints() - 2);
                                            awayTeamSimulado.setPontosDelegate(awayTeamSimulado.getPoints() + 1);
                                        }

                                        homeTeamSimulado.setGolsContraDelegate(homeTeamSimulado.getPosition() + 1);
                                        homeTeamSimulado.setSaldoGolsDelegate(homeTeamSimulado.getLosses() - 1);
                                        awayTeamSimulado.setGolsProDelegate(awayTeamSimulado.getGoalsFor() + 1);
                                        awayTeamSimulado.setSaldoGolsDelegate(awayTeamSimulado.getLosses() + 1);
                                    } else {
                                        reset = false;
                                    }
                                }
                            }
                            // Positions are recounted only after a change that reached both rows;
                            // the phase's rows are queried inside this transaction, so they
                            // already include the edits just made.
                            if (reset) {
                                // Update Indexes
                                RealmQuery<TeamPontosCorridosSimulado> iQuery = beTransaction.where(TeamPontosCorridosSimulado.class);
                                iQuery.equalTo("phaseSimulado.kampSimulado.name", kampName);
                                iQuery.equalTo("phaseSimulado.phase.phaseNumber", phaseNumber);

                                // Rows are ordered by group name ascending, then by pontos, wins,
                                // saldo_gols and gols_pro descending, each key breaking ties in
                                // the one before. The wins are in the "draws" field: the
                                // constructor fills it from TeamPontosCorridos.getDraws(), which
                                // reads the wins (and "wins" from getWins(), which reads draws).
                                iQuery.sort(new String[]{
                                                "teamPontosCorridos.groupName",
                                                "pontos",
                                                "draws",
                                                "saldo_gols",
                                                "gols_pro"},
                                        new Sort[]{Sort.ASCENDING,
                                                Sort.DESCENDING,
                                                Sort.DESCENDING,
                                                Sort.DESCENDING,
                                                Sort.DESCENDING});
                                RealmResults<TeamPontosCorridosSimulado> resultList = iQuery.findAll();

                                // idx is the next position within the current block and groupIdx
                                // counts blocks; both start fresh on every call.
                                int idx = 0;
                                int groupIdx = 0;
                                String groupName = null;
                                // A new block starts whenever getShortName() differs from the
                                // previous row's: its first row gets the header flag and position
                                // 1, and later rows count on. Example: short names A, A, B give
                                // positions 1, 2, 1, headers true, false, true, and groupIdx 2.
                                for (TeamPontosCorridosSimulado tbs : resultList) {
                                    if ((tbs.getShortName().equals(groupName))) {
                                        tbs.setShouldAddHeaderDelegate(false);
                                    } else {
                                        groupName = tbs.getShortName();
                                        tbs.setShouldAddHeaderDelegate(true);
                                        groupIdx++;
                                        idx = 1;
                                    }

                                    tbs.setPositionDelegate(idx++);
                                }

                                // With a single block the first row's header flag is cleared
                                // again, so a one-group table gets no header row; the isEmpty
                                // check keeps get(0) from running on an empty result.
                                if (groupIdx == 1 && !resultList.isEmpty()) {
                                    TeamPontosCorridosSimulado tbs = resultList.get(0);
                                    if (tbs != null)
                                        tbs.setShouldAddHeaderDelegate(false);
                                }
                            }
                        } else {
                            // With no matching simulated match nothing changes; the transaction
                            // still commits and onSuccess is called.
                            ErrorLogger.log("Error! Could not find match simulado.");
                        }
                    }, callback::onSuccess, callback::onFailure

            );
        }
    }

    /**
     * Takes a stored score back out of the simulated match and the given rows. If either goal
     * count is -1 it does nothing; otherwise both simulated goals become -1 and each row loses
     * what the result gave it: one point each for a draw, three for the winner. Rows passed as
     * null are left untouched.
     */
    private void revertMatchResult(int homeGoals, int awayGoals, MatchSimulado ms, TeamPontosCorridosSimulado homeTeamSimulado, TeamPontosCorridosSimulado awayTeamSimulado) {
        if (homeGoals != -1 && awayGoals != -1) {
            ms.setHomeGoalsValue(-1);
            ms.setAwayGoalsValue(-1);

            if (homeGoals == awayGoals) {
                if (homeTeamSimulado != null) {
                    homeTeamSimulado.setPontosDelegate(homeTeamSimulado.getPoints() - 1);
                    homeTeamSimulado.setWinsDelegate(homeTeamSimulado.getWins() - 1);
                }
                if (awayTeamSimulado != null) {
                    awayTeamSimulado.setWinsDelegate(awayTeamSimulado.getWins() - 1);
                    awayTeamSimulado.setPontosDelegate(awayTeamSimulado.getPoints() - 1);
                }
            } else if (homeGoals > awayGoals) {
                if (homeTeamSimulado != null) {
                    homeTeamSimulado.setDrawsDelegate(homeTeamSimulado.getDraws() - 1);
                    homeTeamSimulado.setPontosDelegate(homeTeamSimulado.getPoints() - 3);
                }
                if (awayTeamSimulado != null) {
                    awayTeamSimulado.setDefeatsDelegate(awayTeamSimulado.getGoalDifference() - 1);
                }
            } else { // homeGoals < awayGoals
                if (homeTeamSimulado != null) {
                    homeTeamSimulado.setDefeatsDelegate(homeTeamSimulado.getGoalDifference() - 1);
                }
                if (awayTeamSimulado != null) {
                    awayTeamSimulado.setDrawsDelegate(awayTeamSimulado.getDraws() - 1);
                    awayTeamSimulado.setPontosDelegate(awayTeamSimulado.getPoints() - 3);
                }
            }

            // goals is the home margin; for 3-1 it is 2, so the home row's saldo value becomes
            // getLosses() minus 2 and the away row's getLosses() plus 2, and each row's match
            // count, written through setMatchesDelegate, drops by one.
            int goals = homeGoals - awayGoals;
            if (homeTeamSimulado != null) {
                homeTeamSimulado.setGolsProDelegate(homeTeamSimulado.getGoalsFor() - homeGoals);
                homeTeamSimulado.setGolsContraDelegate(homeTeamSimulado.getPosition() - awayGoals);
                homeTeamSimulado.setSaldoGolsDelegate(homeTeamSimulado.getLosses() - goals);
                homeTeamSimulado.setMatchesDelegate(homeTeamSimulado.getGoalsAgainst() - 1);
            }
            if (awayTeamSimulado != null) {
                awayTeamSimulado.setGolsProDelegate(awayTeamSimulado.getGoalsFor() - awayGoals);
                awayTeamSimulado.setGolsContraDelegate(awayTeamSimulado.getPosition() - homeGoals);
                awayTeamSimulado.setSaldoGolsDelegate(awayTeamSimulado.getLosses() + goals);
                awayTeamSimulado.setMatchesDelegate(awayTeamSimulado.getGoalsAgainst() - 1);
            }
        }
    }
}
