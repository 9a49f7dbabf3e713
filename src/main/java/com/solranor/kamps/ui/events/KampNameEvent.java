/*
 * Championship name plus enabled flag; a round list reloads, passing on the flag, when the name
 * matches its championship.
 */
package com.solranor.kamps.ui.events;

public class KampNameEvent {

    private final String name;
    private final boolean enabled;

    public KampNameEvent(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
