package com.solranor.core.data.interfaces;

import java.util.Date;

/**
 * One competition phase: its date range, its order, its counts and one match.
 */
public interface PhaseInterface {

    int getMatchCount();

    Date getStartDate();

    Date getEndDate();

    int getTeamCount();

    boolean isActive();

    String getName();

    int getOrder();

    KampInterface getMatch();

}
