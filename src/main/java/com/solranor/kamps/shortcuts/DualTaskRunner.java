/*
 * Starts a StandingsUpdater and a RoundUpdater together on two new threads, at most once per
 * instance. The atomic getAndSet makes any later call, even a concurrent one, only log an error
 * instead of starting the updaters again.
 */
package com.solranor.kamps.shortcuts;

import com.solranor.kamps.shortcuts.update.RoundUpdater;
import com.solranor.kamps.shortcuts.update.StandingsUpdater;

import timber.log.Timber;

import java.util.concurrent.atomic.AtomicBoolean;

public class DualTaskRunner {

    private StandingsUpdater firstTask;
    private RoundUpdater secondTask;

    private AtomicBoolean started;

    public DualTaskRunner(StandingsUpdater firstTask, RoundUpdater secondTask) {
        started = new AtomicBoolean(false);
        this.firstTask = firstTask;
        this.secondTask = secondTask;
    }

    public void start2() {
        if(!started.getAndSet(true)) {
            new Thread(firstTask).start();
            new Thread(secondTask).start();
        } else {
            Timber.e("Already initied");
        }
    }
}
