/*
 * Runs as a worker that takes tasks from a blocking queue and refreshes a phase's standings, one
 * phase-wide task at a time. An accepted task is marked current on PhaseTaskQueue and the phase is
 * saved. Its classification data is then fetched, parsed and synced, and followed matches are
 * re-synced. Finally the re-saved phase is handed to RoundRequester so its rounds are queued as
 * well. Successful refresh times are kept per phase, so repeated requests within a short window
 * are skipped.
 */
package com.solranor.kamps.shortcuts.update;

import android.text.TextUtils;

import app.util.DateUtils;

import com.solranor.core.data.Phase;
import com.solranor.core.data.PhaseData;
import com.solranor.core.data.globoesporte.GloboesporteKampSchema;
import com.solranor.kamps.database.realm.PhaseRepository;
import com.solranor.kamps.network.GloboesporteApi;
import com.solranor.kamps.scraper.KampPhaseParser;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;

import timber.log.Timber;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

public class StandingsUpdater implements Runnable {

    private final MatchLanceUpdater tracker;
    private final PhaseTaskQueue taskQueue;
    private final KampPhaseParser parser;
    private final PhaseRepository phaseRepository;
    private final RoundRequester roundRequester;

    private final GloboesporteApi apiService;
    private final BlockingQueue<PhaseTask> queue;
    /**
     * Holds the last successful refresh per phase. Round -1 tasks compare by kamp name and phase
     * number, so immediate and ordinary requests for a phase share one entry.
     */
    private final Map<PhaseTask, Date> lastUpdated;

    public StandingsUpdater(MatchLanceUpdater tracker, PhaseTaskQueue taskQueue, KampPhaseParser parser, PhaseRepository phaseRepository, RoundRequester roundRequester, GloboesporteApi apiService, BlockingQueue<PhaseTask> queue) {
        this.tracker = tracker;
        this.taskQueue = taskQueue;
        this.parser = parser;
        this.phaseRepository = phaseRepository;
        this.roundRequester = roundRequester;
        this.apiService = apiService;
        this.queue = queue;
        this.lastUpdated = new HashMap<>();
    }

    private void updatePhase(PhaseTask task) {
        final Phase phase = task.getPhase();
        // Per-round tasks are discarded here, not requeued.
        if (task.getRound() != -1) {
            Timber.e("NOT updating " + task + " [rodada != -1]");
            return;
        }

        final Date updateRequired = lastUpdated.get(task);
        if (updateRequired != null) {
            // The window is chosen from the phase object carried by the task, not from the saved
            // copy.
            if (phase.isCurrent()) {
                // Current phases are checked against one minute after the last success, others
                // against five minutes. A task queued before that point is skipped.
                if (task.getQueuedAt().before(DateUtils.plusOneMinute(updateRequired))) {
                    Timber.d("NOT Updating " + task + " [too soon]");
                    return;
                }
            } else {
                if (task.getQueuedAt().before(DateUtils.plusFiveMinutes(updateRequired))) {
                    Timber.d("NOT Updating " + task + " [too soon]");
                    return;
                }
            }
        }

        // Tell queue we are proceeding
        taskQueue.setCurrent(task);

        Timber.d("Updating %s", task);
        // savePhase returns the stored phase, and its URL is the one fetched. A null result or
        // blank URL skips the network step but still clears the current marker below.
        Phase savedPhase = phaseRepository.savePhase(phase);
        if (savedPhase == null || TextUtils.isEmpty(savedPhase.getUrl())) {
            Timber.e("Phase is null or empty url for %s", task);
        } else {
            try {
                GloboesporteKampSchema schema = (GloboesporteKampSchema) apiService.fetchKamp(savedPhase.getUrl() + "/classificacao/").blockingGet();
                PhaseData data = parser.updatePhaseData(schema, savedPhase);
                if (phaseRepository.syncPhaseData(schema, savedPhase, data)) {
                    Throwable error = tracker.syncFollowedMatches().blockingGet();
                    if (error != null) {
                        Timber.e(error);
                    }

                    // Get updated phase
                    savedPhase = phaseRepository.savePhase(savedPhase);

                    // Update date and request rounds
                    lastUpdated.put(task, new Date());

                    // requestRounds runs on this worker thread and may wait on a full queue. It
                    // does nothing for phases where isPontosCorridos is false or that have no
                    // phase index.
                    if (savedPhase != null) {
                        roundRequester.requestRounds(savedPhase);
                    }
                } else {
                    // A failed sync leaves lastUpdated unchanged, so the phase can be retried at
                    // once.
                    Timber.e("Error while updating phase: %s", savedPhase);
                }
            } catch (Exception e) {
                // Any exception from fetching, parsing or syncing is logged, and the current
                // marker is still cleared below.
                Timber.e(e);
            }
        }

        // Clear the current task
        taskQueue.setCurrent(null);
    }

    @Override
    public void run() {
        while (true) {
            try {
                // Blocks until a task arrives; interrupting the thread while it waits ends the
                // worker.
                PhaseTask task = queue.take();
                updatePhase(task);
            } catch (InterruptedException e) {
                Timber.e(e.getLocalizedMessage());
                break;
            }
        }
    }
}
