package com.solranor.core.data.interfaces;

import java.util.Date;

/**
 * One competition phase: its date range, its round count and current round, its number and its kamp.
 */
public interface PhaseInterface {

    int getCurrentRound();

    Date getStartDate();

    Date getEndDate();

    int getPhaseNumber();

    boolean isPontosCorridos();

    String getName();

    int getRoundCount();

    KampInterface getKamp();

}
