/*
 * Declares the storage contract for teams and standings rows, with no implementation here. Most
 * team operations return their result directly, one reports through a Callback and one works
 * inside a Realm the caller supplies; standings rows are read for a whole phase or as a pair for
 * one match.
 */
package com.solranor.kamps.database.realm;

import android.util.Pair;

import app.util.Callback;

import com.solranor.core.data.Match;
import com.solranor.core.data.Team;
import com.solranor.core.data.TeamPontosCorridos;
import com.solranor.core.data.interfaces.PhaseInterface;
import com.solranor.core.data.interfaces.TeamPontosCorridosInterface;

import io.realm.Realm;

import java.util.List;

public interface StandingsRepository {

    List<Team> getAllTeams();
    Team findTeamByName(String name);
    void removeTeam(Team team);
    void updateTeam(Team team, Callback callback);
    Team upsertTeam(Realm realm, Team team, boolean b);
    Team cloneTeam(Team team);
    Team createEmptyTeam();

    List<? extends TeamPontosCorridosInterface> getStandingsForPhase(PhaseInterface phase);

    void saveTeams(List<Team> teams);

    Pair<TeamPontosCorridos, TeamPontosCorridos> findStandingsForMatch(Match match);
}
