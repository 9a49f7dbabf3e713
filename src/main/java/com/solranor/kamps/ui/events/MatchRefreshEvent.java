/*
 * Pairs a Match with an active flag. Both are final and set at construction, and the class has
 * nothing beyond the two getters.
 */
package com.solranor.kamps.ui.events;

import com.solranor.core.data.Match;

public class MatchRefreshEvent {

    private final boolean active;
    private final Match match;

    public MatchRefreshEvent(boolean active, Match match) {
        this.active = active;
        this.match = match;
    }

    public Match getMatch() {
        return match;
    }

    public boolean isActive() {
        return active;
    }
}
