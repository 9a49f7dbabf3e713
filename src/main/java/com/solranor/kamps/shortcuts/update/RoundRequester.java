/*
 * Turns a phase into per-round update tasks in a blocking queue, and answers whether a round is
 * already pending or being processed. Bulk requests queue ordinary tasks starting from the current
 * round, while requestRoundsAsync queues a single immediate task off the calling thread. The round
 * worker reports its task through setCurrent, which isQueued checks alongside the queue.
 */
package com.solranor.kamps.shortcuts.update;

import android.os.AsyncTask;

import com.solranor.core.data.Phase;
import com.solranor.kamps.database.realm.PhaseRepository;

import timber.log.Timber;

import java.util.concurrent.BlockingQueue;

public class RoundRequester {
    private PhaseRepository phaseRepository;

    final BlockingQueue<PhaseTask> queue;
    private PhaseTask current;

    public RoundRequester(PhaseRepository phaseRepository, BlockingQueue<PhaseTask> queue) {
        this.phaseRepository = phaseRepository;
        this.queue = queue;
        this.current = null;
    }

    /**
     * The probe matches the current task because PhaseTask equality ignores immediacy and queue
     * time.
     */
    private synchronized boolean isCurrent(Phase phase, int round) {
        PhaseTask task = new PhaseTask(phase, round, false);
        return current != null && current.equals(task);
    }

    public void requestRoundsAsync(Phase phase, int round) {
        new RoundEnqueueTask(this, phase, round).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Marks the task being processed, or null when none is.
     */
    synchronized void setCurrent(PhaseTask current) {
        this.current = current;
    }

    /**
     * Equality covers kamp name, phase number and round, so any queued task for that round counts,
     * whatever its immediacy.
     */
    public boolean isQueued(Phase phase, int round) {
        return queue.contains(new PhaseTask(phase, round, false)) || isCurrent(phase, round);
    }

    void requestRounds(Phase phase) {
        // Only phases for which isPontosCorridos is true get per-round tasks; a phase index of -1
        // from the repository also stops here.
        if (!phase.isPontosCorridos() ) return;
        int phaseIndex = phaseRepository.getPhaseIndex(phase);
        if (phaseIndex == -1 ) return;

        int currentRound = phase.getCurrentRound();
        int lastRodada = phase.getRoundCount();

        Timber.d("Requesting rodadas for Phase: %s", phase.getName());
        try {
            // Queue the current round first, then alternate between later and earlier rounds
            if (currentRound != -1) {
                // Example: current round 5, getRoundCount() 7, phase index 3 queues rounds 5, 6, 4, 7,
                // 3.
                queue.put(new PhaseTask(phase, currentRound, false));

                int nextRound = currentRound + 1, previousRound = currentRound - 1;
                // The loop ends only when both directions are exhausted, and earlier rounds stop
                // at the phase index rather than at zero.
                while (nextRound <= lastRodada || previousRound >= phaseIndex) {
                    if (nextRound <= lastRodada) {
                        queue.put(new PhaseTask(phase, nextRound++, false));
                    }
                    if (previousRound >= phaseIndex) {
                        queue.put(new PhaseTask(phase, previousRound--, false));
                    }
                }
            } else {
                // Without a current round, every round from the phase index through getRoundCount() is
                // queued in ascending order.
                int currentRodada = phaseIndex;
                while (currentRodada <= phase.getRoundCount()) {
                    queue.put(new PhaseTask(phase, currentRodada++, false));
                }
            }
        } catch (InterruptedException e) {
            Timber.e(e);
            // Restores the interrupt flag so the caller can see it; rounds already put stay
            // queued.
            Thread.currentThread().interrupt();
        }
    }
}
