/*
 * Chooses the Timber logging tree for the process: Timber's debug tree in debug builds, otherwise
 * a tree that forwards log entries to Crashlytics. The release tree drops verbose and debug
 * messages, sends each remaining message as a Crashlytics log line and also reports any attached
 * throwable as a non-fatal exception.
 */
package com.solranor.kamps.database2;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;
import timber.log.Timber;

public class CrashlyticsLogging {

    /**
     * Each call plants another tree, so calling this twice makes every message reach two trees.
     */
    public static void plantTree(boolean debug) {
        if (debug) {
            Timber.plant(new Timber.DebugTree());
        } else {
            Timber.plant(new CrashlyticsTree());
        }
    }

    /**
     * A tree which logs important information for crash reporting.
     */
    private static class CrashlyticsTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Nothing is forwarded unless Fabric.isInitialized() returns true.
            if (!Fabric.isInitialized()) {
                return;
            }

            // Only INFO, WARN, ERROR and ASSERT priorities get past this check.
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return;
            }

            Crashlytics.log(message);
            // The message text has already been logged at this point, so a throwable adds an
            // exception report next to it.
            if (t != null) {
                Crashlytics.logException(t);
            }
        }
    }
}
