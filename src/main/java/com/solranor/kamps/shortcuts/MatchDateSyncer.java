/*
 * Loads the matches of one day from the network, saves them through the realm MatchRepository, and
 * posts a DateMatchEvent carrying a success flag and the dash-formatted date. pendingDates allows
 * one request per date string at a time. The entry is removed when the request succeeds or fails,
 * so a later call for the same date loads again.
 */
package com.solranor.kamps.shortcuts;

import app.util.DateUtils;

import com.solranor.kamps.ui.events.DateMatchEvent;
import com.solranor.kamps.network.MatchRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MatchDateSyncer {
    private MatchRepository matchApi;
    /**
     * Fully qualified because the imported MatchRepository is the network one.
     */
    private com.solranor.kamps.database.realm.MatchRepository matchFilter;

    // Dates whose matches are currently being loaded
    private List<String> pendingDates = new ArrayList<>();
    private CompositeDisposable disposables = new CompositeDisposable();

    public MatchDateSyncer(MatchRepository matchApi, com.solranor.kamps.database.realm.MatchRepository matchFilter) {
        this.matchApi = matchApi;
        this.matchFilter = matchFilter;
    }

    public void syncMatchesForDate(final Date date) {
        if (date == null) {
            // A null date fails at once, and the event carries a null date.
            EventBus.getDefault().post(new DateMatchEvent(false, null));
            return;
        }

        final String dateInString = DateUtils.formatDashDate(date);
        // Deduplication is by the formatted string, so two Date values that format the same share
        // one request.
        if (pendingDates.contains(dateInString)) {
            return;
        }

        pendingDates.add(dateInString);

        // The load runs on the io scheduler and both callbacks run on the main thread, where
        // pendingDates is updated.
        final Disposable disposable = matchApi.loadMatchesByDay(dateInString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matches -> {
                            // The boolean from saveDayMatches alone decides the success flag of
                            // the event.
                            if (matchFilter.saveDayMatches(matches, date)) {
                                EventBus.getDefault().post(new DateMatchEvent(true, dateInString));
                            } else {
                                EventBus.getDefault().post(new DateMatchEvent(false, dateInString));
                            }

                            pendingDates.remove(dateInString);
                        },
                        throwable -> {
                            timber.log.Timber.e(throwable);
                            EventBus.getDefault().post(new DateMatchEvent(false, dateInString));
                            pendingDates.remove(dateInString);
                        });

        // The subscription is kept in the composite rather than dropped.
        disposables.add(disposable);
    }
}
