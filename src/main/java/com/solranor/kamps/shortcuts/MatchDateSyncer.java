package com.solranor.kamps.shortcuts;

import app.util.DateUtils;

import com.solranor.kamps.ui.events.DateMatchEvent;
import com.solranor.kamps.network.MatchApi;

import e.a.b.a_2;
import e.a.b.b_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MatchDateSyncer {
    private MatchApi matchApi;
    private com.solranor.kamps.database.realm.MatchRepository matchFilter;

    // Dates whose matches are currently being loaded
    private List<String> pendingDates = new ArrayList<>();
    private a_2 disposables = new a_2();

    public MatchDateSyncer(MatchApi matchApi, com.solranor.kamps.database.realm.MatchRepository matchFilter) {
        this.matchApi = matchApi;
        this.matchFilter = matchFilter;
    }

    /**
     * A null date posts a failure with a null date, which no pending match in MatchLanceUpdater
     * can equal. A date already loading returns without a second request.
     */
    public void syncMatchesForDate(final Date date) {
        if (date == null) {
            EventBus.getDefault().post(new DateMatchEvent(false, null));
            return;
        }

        final String dateInString = DateUtils.formatDashDate(date);
        if (pendingDates.contains(dateInString)) {
            return;
        }

        // Claimed before the request starts, so a repeat call for the same day while loading
        // returns early.
        pendingDates.add(dateInString);

        final b_2 disposable = matchApi.loadMatchesByDay(dateInString)
                .b(e.a.g.b_2.a())
                .a(e.a.a.b.b_2.a())
                .a(matches -> {
                            if (matchFilter.saveDayMatches(matches, date)) {
                                EventBus.getDefault().post(new DateMatchEvent(true, dateInString));
                            } else {
                                EventBus.getDefault().post(new DateMatchEvent(false, dateInString));
                            }

                            // Released in both callbacks so the same day can be requested again
                            // later.
                            pendingDates.remove(dateInString);
                        },
                        throwable -> {
                            j.a.b_2.a(throwable);
                            EventBus.getDefault().post(new DateMatchEvent(false, dateInString));
                            pendingDates.remove(dateInString);
                        });

        disposables.b(disposable);
    }
}
