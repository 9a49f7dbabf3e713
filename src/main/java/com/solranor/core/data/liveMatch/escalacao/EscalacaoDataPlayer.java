/*
 * Wraps one lineup entry with its team and with counts of cards, goals and own goals. The counters
 * start at zero and change only through addCard and addGoal, which are package-private, so only
 * classes in this package, such as EscalacaoData while replaying events, can update them.
 */
package com.solranor.core.data.liveMatch.escalacao;

import com.solranor.core.data.Team;

public class EscalacaoDataPlayer {

    private EscalacaoPlayer escalacaoPlayer;
    private Team team;
    private int numCartaoA, numCartaoV, numGoals, numGoalsAgainst;

    EscalacaoDataPlayer(EscalacaoPlayer escalacaoPlayer, Team team) {
        this.escalacaoPlayer = escalacaoPlayer;
        this.team = team;
        numCartaoA = 0;
        numCartaoV = 0;
        numGoals = 0;
        numGoalsAgainst = 0;
    }

    /**
     * EscalacaoData matches event player names against this value.
     */
    public String getIdentification() {
        return escalacaoPlayer.getIdentification();
    }

    public String getName() {
        return escalacaoPlayer.getName();
    }

    public int getNumCartaoA() {
        return numCartaoA;
    }

    public int getNumCartaoV() {
        return numCartaoV;
    }

    public int getNumGoals() {
        return numGoals;
    }

    public int getNumGoalsAgainst() {
        return numGoalsAgainst;
    }

    public String getPhoto() {
        if (escalacaoPlayer.getPhoto() == null) {
            return null;
        }
        return escalacaoPlayer.getPhoto();
    }

    public String getPosition() {
        return escalacaoPlayer.getPosition();
    }

    public String getTeamName() {
        return team.getShield();
    }

    /**
     * The flag picks the counter: true raises numCartaoV, false raises numCartaoA.
     */
    void addCard(boolean red) {
        if (red) {
            numCartaoV++;
        } else {
            numCartaoA++;
        }
    }

    void addGoal(boolean owngoal) {
        if (owngoal) {
            numGoalsAgainst++;
        } else {
            numGoals++;
        }
    }

}
