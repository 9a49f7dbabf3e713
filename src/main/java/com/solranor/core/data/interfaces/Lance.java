/*
 * Read-only view of one match event: its text, minute, time label, the player, assist, team and
 * substitute names, and a type code from the constants below.
 */
package com.solranor.core.data.interfaces;

public interface Lance {

    String getTimeLabel();

    String getPlayerName();

    String getAssistName();

    String getTeamName();

    String getSubstituteName();

    int getType();

    int TYPE_YELLOW_CARD = 1;

    int TYPE_RED_CARD = 2;

    int TYPE_GOAL = 3;

    int TYPE_AGAINST_GOAL = 4;

    int TYPE_CHANGE = 5;

    int TYPE_GENERIC = 6;

    String getText();

    int getMinute();
}
