/*
 * Holds a name and an enabled flag set at construction; only the flag field is declared final.
 */
package com.solranor.kamps.ui.events;

public class NamedFlagEvent {

    private String name;
    private final boolean enabled;

    public NamedFlagEvent(String name, boolean enabled) {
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
