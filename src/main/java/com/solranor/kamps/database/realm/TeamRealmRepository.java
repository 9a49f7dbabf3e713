/*
 * Reads and writes teams and their points-table standings in the default Realm, opening one
 * instance per call. Lookups go by team name and return detached copies that survive the Realm
 * closing. Standings queries branch on whether the phase's Kamp is a simulation, reading the
 * simulated or regular table with the same ordering. Writes run their own transaction, except
 * upsertTeam, which reuses the caller's.
 */
package com.solranor.kamps.database.realm;

import android.util.Pair;

import app.util.Callback;

import com.solranor.core.data.Match;
import com.solranor.core.data.Team;
import com.solranor.core.data.TeamPontosCorridos;
import com.solranor.core.data.interfaces.PhaseInterface;
import com.solranor.core.data.interfaces.TeamPontosCorridosInterface;
import com.solranor.core.data.simulado.TeamPontosCorridosSimulado;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import app.logging.ErrorLogger;

import java.util.Collections;
import java.util.List;

public class TeamRealmRepository implements StandingsRepository {

    // ─── Team lookups ────────────────────────────────────────────────────────

    @Override
    public Team findTeamByName(String teamName) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Team team = realm.where(Team.class).equalTo("name", teamName).findFirst();
            if (team != null) team = realm.copyFromRealm(team);
            return team;
        }
    }

    @Override
    public Team createEmptyTeam() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Returns a detached copy of the first team flagged current, or null when none is.
            Team teamRealm = realm.where(Team.class).equalTo("current", true).findFirst();
            return teamRealm != null ? realm.copyFromRealm(teamRealm) : null;
        }
    }

    @Override
    public List<Team> getAllTeams() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Teams whose shield equals the fixed constant below are left out; the rest come back
            // sorted by name.
            return realm.copyFromRealm(realm.where(Team.class)
                    .notEqualTo("shield", "https://s.glbimg.com/es/sde/f/organizacoes/escudo_default_65x65.png")
                    .sort(new String[]{"name"}, new Sort[]{Sort.ASCENDING})
                    .findAll());
        }
    }

    @Override
    public Team cloneTeam(Team originalTeam) {
        // Reloads the team from storage by name, so the result reflects the stored record and is
        // null when none has that name.
        return originalTeam == null ? null : findTeamByName(originalTeam.getName());
    }

    // ─── Standings queries ────────────────────────────────────────────────────

    @Override
    public List<? extends TeamPontosCorridosInterface> getStandingsForPhase(PhaseInterface phase) {
        if (phase == null || phase.getKamp() == null) {
            return Collections.emptyList();
        }

        try (Realm realm = Realm.getDefaultInstance()) {
            // Simulated standings reach group fields through their linked teamPontosCorridos
            // record and are scoped via phaseSimulado, but keep the same four-key ordering.
            if (phase.getKamp().isSimulation()) {
                RealmResults<TeamPontosCorridosSimulado> results = realm.where(TeamPontosCorridosSimulado.class)
                        .equalTo("phaseSimulado.phase.phaseNumber", phase.getPhaseNumber())
                        .equalTo("phaseSimulado.kampSimulado.name", phase.getKamp().getName())
                        .sort(new String[]{"teamPontosCorridos.groupNum", "teamPontosCorridos.groupName", "shouldAddHeader", "position"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING, Sort.DESCENDING, Sort.ASCENDING})
                        .findAll();

                return realm.copyFromRealm(results);
            }

            // Ordering is group number, then group name, then shouldAddHeader descending, then
            // position ascending; two rows of group 1 at positions 2 and 1 come out as 1 then 2.
            RealmResults<TeamPontosCorridos> results = realm.where(TeamPontosCorridos.class)
                    .equalTo("phase.phaseNumber", phase.getPhaseNumber())
                    .equalTo("phase.kamp.name", phase.getKamp().getName())
                    .sort(new String[]{"groupNum", "groupName", "shouldAddHeader", "position"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING, Sort.DESCENDING, Sort.ASCENDING})
                    .findAll();

            return realm.copyFromRealm(results);
        }
    }

    @Override
    public Pair<TeamPontosCorridos, TeamPontosCorridos> findStandingsForMatch(Match match) {
        if (match == null || match.getPhaseValue() == null) {
            return new Pair<>(null, null);
        }

        try (Realm realm = Realm.getDefaultInstance()) {
            // Both rows are matched on team name, Kamp name and phase number; the away lookup runs
            // only once the home row exists, and a missing side yields a pair of nulls, never a
            // half-filled pair.
            TeamPontosCorridos homeStandings = realm.where(TeamPontosCorridos.class)
                    .equalTo("team.name", match.getHomeTeamValue().getName())
                    .equalTo("phase.kamp.name", match.getPhaseValue().getKamp().getName())
                    .equalTo("phase.phaseNumber", match.getPhaseValue().getPhaseNumber()).findFirst();

            if (homeStandings != null) {
                TeamPontosCorridos awayStandings = realm.where(TeamPontosCorridos.class)
                        .equalTo("team.name", match.getAwayTeamValue().getName())
                        .equalTo("phase.kamp.name", match.getPhaseValue().getKamp().getName())
                        .equalTo("phase.phaseNumber", match.getPhaseValue().getPhaseNumber()).findFirst();

                if (awayStandings != null) {
                    return new Pair<>(realm.copyFromRealm(homeStandings), realm.copyFromRealm(awayStandings));
                }
            }

            return new Pair<>(null, null);
        }
    }

    // ─── Write operations ────────────────────────────────────────────────────

    @Override
    public void updateTeam(Team team, Callback callback) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Runs asynchronously and reports through the callback's success or failure hooks. The
            // stored current team is always cleared first; a new one is flagged only when the
            // passed team is not already current, so passing a current team leaves none flagged.
            realm.executeTransactionAsync(r -> {
                        Team oldTeam = r.where(Team.class).equalTo("current", true).findFirst();
                        if (oldTeam != null) oldTeam.setCurrent(false);

                        if (!team.isCurrent()) {
                            Team newTeam = r.where(Team.class).equalTo("name", team.getName()).findFirst();
                            if (newTeam != null) {
                                newTeam.setCurrent(true);
                            } else {
                                ErrorLogger.error("Could not find current team: %s", team);
                            }
                        }
                    }, callback::onSuccess, callback::onFailure
            );
        }
    }

    @Override
    public void removeTeam(Team team) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Every team with this name is deleted, not only the first match.
            realm.executeTransaction(r -> r.where(Team.class).equalTo("name", team.getName()).findAll().deleteAllFromRealm());
        }
    }

    @Override
    public void saveTeams(List<Team> teams) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                for (Team team : teams) {
                    // Each team is upserted inside this one transaction with picks not preserved,
                    // so the list is written as a unit.
                    upsertTeam(r, team, false);
                }
            });
        }
    }

    @Override
    public Team upsertTeam(Realm realm, Team team, boolean shouldPreservePicks) {
        Team teamRealm = realm.where(Team.class).equalTo("name", team.getName()).findFirst();
        if (teamRealm == null) {
            teamRealm = realm.copyToRealm(team);
        } else {
            teamRealm.mergeFrom(team, shouldPreservePicks);
        }
        return teamRealm;
    }
}
