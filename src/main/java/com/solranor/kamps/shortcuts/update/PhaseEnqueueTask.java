/*
 * Puts one immediate, phase-wide standings task into the PhaseTaskQueue's blocking queue on a
 * background thread, so a put that waits for room never blocks the caller. An interruption drops
 * the task after logging.
 */
package com.solranor.kamps.shortcuts.update;

import android.os.AsyncTask;

import com.solranor.core.data.Phase;

import timber.log.Timber;

class PhaseEnqueueTask extends AsyncTask<Void, Void, Void> {
    final PhaseTaskQueue queue;
    final Phase phase;

    PhaseEnqueueTask(PhaseTaskQueue queue, Phase phase) {
        this.queue = queue;
        this.phase = phase;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            queue.queue.put(new PhaseTask(phase, true));
        } catch (InterruptedException e) {
            e.printStackTrace();
            Timber.e(e.getLocalizedMessage());
        }
        return null;
    }
}
