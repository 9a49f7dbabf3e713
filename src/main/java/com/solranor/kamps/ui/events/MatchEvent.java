/*
 * Final wrapper around a single Match supplied at construction.
 */
package com.solranor.kamps.ui.events;

import com.solranor.core.data.Match;

public class MatchEvent {

    private final Match match;

    public MatchEvent(Match match) {
        this.match = match;
    }

    public Match getMatch() {
        return match;
    }
}
