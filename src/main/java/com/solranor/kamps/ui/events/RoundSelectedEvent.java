package com.solranor.kamps.ui.events;

/**
 * Posted by RoundUpdater after a round of a phase has been stored. MatchListPresenter reloads the
 * round list showing the same kamp, phase number and round.
 */
public class RoundSelectedEvent {

    private final String kampName;
    private final int phaseNumber;
    private final int round;

    public RoundSelectedEvent(String kampName, int phaseNumber, int round) {
        this.kampName = kampName;
        this.phaseNumber = phaseNumber;
        this.round = round;
    }

    public String getKampName() {
        return kampName;
    }

    public int getPhaseNumber() {
        return phaseNumber;
    }

    public int getRound() {
        return round;
    }
}
