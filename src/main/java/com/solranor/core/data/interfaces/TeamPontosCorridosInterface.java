/*
 * Read-only standings row for one team: points, results, goal figures, win percentage, position,
 * classification, logo and its Team.
 */
package com.solranor.core.data.interfaces;

import com.solranor.core.data.Team;

public interface TeamPontosCorridosInterface {

    int getPoints();

    int getWins();

    String getTeamName();

    int getGoalsFor();

    boolean isClassified();

    int getDraws();

    String getShortName();

    int getLosses();

    double getWinPercentage();

    int getGoalsAgainst();

    Team getTeam();

    int getPlayed();

    String getLogoUrl();

    int getPosition();

    int getGoalDifference();

}
