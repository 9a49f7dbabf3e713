/*
 * Carries a date string and an enabled flag; MatchListPresenter compares the string with
 * formatDashDate of its date filter.
 */
package com.solranor.kamps.ui.events;

public class DateMatchEvent {

    private String date;
    private final boolean enabled;

    public DateMatchEvent(boolean enabled, String date) {
        this.enabled = enabled;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
