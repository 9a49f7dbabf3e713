/*
 * Feeds phase-wide standings tasks into a blocking queue and hands current phases to
 * RoundRequester for per-round updates. requestPhaseUpdate queues an immediate task off the
 * calling thread, while processPhases queues ordinary tasks directly. Phases without a URL are
 * never queued.
 */
package com.solranor.kamps.shortcuts.update;

import android.os.AsyncTask;

import com.solranor.core.data.Phase;

import timber.log.Timber;

import java.util.List;
import java.util.concurrent.BlockingQueue;

public class PhaseTaskQueue {
    private final RoundRequester roundRequester;

    final BlockingQueue<PhaseTask> queue;
    private PhaseTask current;

    public PhaseTaskQueue(RoundRequester roundRequester, BlockingQueue<PhaseTask> queue) {
        this.roundRequester = roundRequester;
        this.queue = queue;
        this.current = null;
    }

    /**
     * StandingsUpdater sets this to the task it is processing and resets it to null afterwards.
     */
    synchronized void setCurrent(PhaseTask current) {
        this.current = current;
    }

    public void requestPhaseUpdate(Phase phase) {
        if (phase.getUrl() != null) {
            new PhaseEnqueueTask(this, phase).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public void processPhases(List<Phase> currentKampPhases) {
        Timber.d("Size: %s", currentKampPhases.size());
        for (Phase phase : currentKampPhases) {
            Timber.d("Process Async for %s", phase.getName());
            if (phase.isCurrent()) {
                // Update matches async
                roundRequester.requestRounds(phase);
            } else {
                // Update standings async
                if (phase.getUrl() != null) {
                    try {
                        // This put runs on the caller's thread and can wait if the queue is full;
                        // an interrupted put skips only this phase.
                        queue.put(new PhaseTask(phase, false));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Timber.e(e.getLocalizedMessage());
                    }
                } else {
                    Timber.e("Phase has empty URL: %s", phase.getName());
                }
            }
        }
    }
}
