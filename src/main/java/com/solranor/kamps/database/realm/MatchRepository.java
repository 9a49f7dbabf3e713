/*
 * Declares the match storage operations: single-match lookups by teams and date, list queries by
 * team, pairing, round and day, a score update, and bulk saves that merge fetched matches into
 * storage per phase round, group or day. The boolean saves report to the caller whether the
 * matches were stored.
 */
package com.solranor.kamps.database.realm;

import com.solranor.core.data.FollowMatch;
import com.solranor.core.data.Match;
import com.solranor.core.data.Phase;
import com.solranor.core.data.Team;
import com.solranor.core.data.interfaces.PhaseInterface;
import com.solranor.core.data.simulado.MatchSimulado;

import io.realm.Realm;

import java.util.Date;
import java.util.List;

public interface MatchRepository {
    Match findFollowedMatch(FollowMatch followMatch);

    Match findEquivalentMatch(Match match);

    Match findMatchByTeamsAndDate(String homeTeamName, String awayTeamName, Date date);

    List<Match> getTeamMatches(Team team);

    List<Match> getHeadToHeadMatches(Team homeTeam, Team awayTeam);

    List<Match> getRoundMatches(PhaseInterface phase, boolean hideDate, int round);

    List<Match> getMatchesOnDate(Date date, boolean onlyFinished, boolean ignoreDateAsc);

    List<MatchSimulado> getSimuladoRoundMatches(PhaseInterface phase, boolean hideDate, int round);

    void updateMatchScore(Match match, int homeGoals, int awayGoals);

    /**
     * Unlike the other writes, this one takes an open Realm so it can run inside a write
     * transaction the caller already holds.
     */
    void replacePhaseMatches(Realm realm, Phase phase, List<Match> matches, int round, String groupName);

    boolean syncPhaseMatches(Phase phase, List<Match> matches, int round);

    boolean saveGroupMatches(List<Match> matches, String groupName);

    boolean saveDayMatches(List<Match> matches, Date matchDate);
}
