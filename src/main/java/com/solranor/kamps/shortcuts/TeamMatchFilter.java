/*
 * Tells whether a match involves the team returned by createEmptyTeam by comparing the home and
 * away team names with that team's name, ignoring case. A null team, or null sides, give false.
 */
package com.solranor.kamps.shortcuts;

import com.solranor.core.data.Match;
import com.solranor.core.data.Team;
import com.solranor.kamps.database.realm.StandingsRepository;

public class TeamMatchFilter {
    private StandingsRepository teamStore;

    public TeamMatchFilter(StandingsRepository teamStore) {
        this.teamStore = teamStore;
    }

    public boolean involvesTeam(Match match) {
        final Team team = teamStore.createEmptyTeam();
        return team != null &&
                ((match.getHomeTeamValue() != null && match.getHomeTeamValue().getName().equalsIgnoreCase(team.getName())) ||
                        (match.getAwayTeamValue() != null && match.getAwayTeamValue().getName().equalsIgnoreCase(team.getName())));
    }
}
