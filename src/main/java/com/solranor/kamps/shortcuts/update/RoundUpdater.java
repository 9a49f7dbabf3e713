/*
 * Runs as a worker that takes tasks from a blocking queue and refreshes the matches of one round
 * per task. For each accepted task it marks the task current on RoundRequester, then fetches and
 * parses the round's match list and syncs it into the match repository. After that it re-syncs
 * followed matches and posts a RoundSelectedEvent. Successful refresh times are kept per round, so
 * repeated requests within a short window are skipped.
 */
package com.solranor.kamps.shortcuts.update;

import app.util.DateUtils;

import com.solranor.core.data.Match;
import com.solranor.core.data.Phase;
import com.solranor.kamps.ui.events.RoundSelectedEvent;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.network.GloboesporteApi;
import com.solranor.kamps.scraper.MatchParser;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

public class RoundUpdater implements Runnable {

    private final MatchLanceUpdater tracker;
    private final MatchRepository roundRepository;
    private final RoundRequester roundRequester;

    private final GloboesporteApi apiService;
    private final BlockingQueue<PhaseTask> queue;
    /**
     * Holds the last successful refresh per round. Keys compare by kamp name, phase number and
     * round, so immediate and ordinary tasks for one round share an entry. Only a successful
     * refresh writes to it.
     */
    private final Map<PhaseTask, Date> lastUpdated;

    public RoundUpdater(GloboesporteApi apiService, MatchLanceUpdater tracker, MatchRepository roundRepository, RoundRequester roundRequester, BlockingQueue<PhaseTask> queue) {
        this.apiService = apiService;
        this.tracker = tracker;
        this.roundRepository = roundRepository;
        this.roundRequester = roundRequester;
        this.queue = queue;
        this.lastUpdated = new HashMap<>();
    }

    private void updateRound(PhaseTask task) {
        final Phase phase = task.getPhase();
        final int round = task.getRound();

        // Phase-wide tasks carry round -1 and are discarded here, not requeued.
        if (round == -1) {
            Timber.e("NOT updating " + task + " [rodada == -1]");
            return;
        }

        final Date updateRequired = lastUpdated.get(task);
        if (updateRequired != null) {
            // The round equal to the phase's current round is the one requestRounds queues first. It
            // is checked against one minute after the last success, other rounds against five minutes.
            if (phase.getCurrentRound() == round) {
                // The task's creation time is compared, not the current time. With a success at t,
                // a task for the current round queued at t+40s is skipped, while one queued at
                // t+70s runs.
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
        roundRequester.setCurrent(task);

        // From here until the reset below, isQueued reports this round as in progress.
        Timber.d("Updating %s", task);
        String path = phase.getUrl() + "/rodada/" + round + "/jogos/";
        try {
            List<Match> matches = MatchParser.parseSchemaMatches((List) apiService.fetchMatches(path).blockingGet(), round, -1, "", false, phase);
            if (roundRepository.syncPhaseMatches(phase, matches, round)) {
                Throwable error = tracker.syncFollowedMatches().blockingGet();
                if (error != null) {
                    Timber.e(error);
                }
                // Recorded even when the followed-match sync reported an error, because the
                // round's matches were already stored.
                lastUpdated.put(task, new Date());
                // Notify listeners that this round was updated
                EventBus.getDefault().post(new RoundSelectedEvent(
                        phase.getKamp().getName(), phase.getPhaseNumber(), round));
            } else {
                // A failed sync leaves lastUpdated unchanged, so the next task for this round is
                // not throttled.
                Timber.e("Error while updating phase: %s", phase);
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        // Clear the current task
        roundRequester.setCurrent(null);
    }

    @Override
    public void run() {
        while (true) {
            try {
                // Interrupting the worker while it waits here ends the loop and the worker.
                PhaseTask task = queue.take();
                updateRound(task);
            } catch (InterruptedException e) {
                Timber.e(e.getLocalizedMessage());
                break;
            }
        }
    }
}
