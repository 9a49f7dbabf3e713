/*
 * Team name plus enabled flag, with the flag first in the constructor; a team list reloads when
 * the name matches its team.
 */
package com.solranor.kamps.ui.events;

public class TeamNameEvent {

    private String name;
    private final boolean enabled;

    public TeamNameEvent(boolean enabled, String name) {
        this.enabled = enabled;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
