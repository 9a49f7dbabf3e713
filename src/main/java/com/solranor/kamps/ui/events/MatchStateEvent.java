/*
 * Holds a Match and an active flag, both final and fixed at construction, exposed only through the
 * two getters.
 */
package com.solranor.kamps.ui.events;

import com.solranor.core.data.Match;

public class MatchStateEvent {

    private final boolean active;
    private final Match match;

    public MatchStateEvent(boolean active, Match match) {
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
