/*
 * Puts one immediate task for a single round of a phase into RoundRequester's queue on the thread
 * pool executor, keeping a possibly waiting put off the caller's thread. An interruption drops the
 * task after logging.
 */
package com.solranor.kamps.shortcuts.update;

import android.os.AsyncTask;

import com.solranor.core.data.Phase;

import timber.log.Timber;

class RoundEnqueueTask extends AsyncTask<Void, Void, Void> {
    final RoundRequester requester;
    final Phase phase;
    final int round;

    RoundEnqueueTask(RoundRequester requester, Phase phase, int round) {
        this.requester = requester;
        this.phase = phase;
        this.round = round;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            requester.queue.put(new PhaseTask(phase, round, true));
        } catch (InterruptedException e) {
            e.printStackTrace();
            Timber.e(e.getLocalizedMessage());
        }
        return null;
    }
}
