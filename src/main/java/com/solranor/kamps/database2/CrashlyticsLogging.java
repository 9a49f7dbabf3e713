package com.solranor.kamps.database2;

import android.util.Log;

public class CrashlyticsLogging {

    /**
     * Exactly one tree is planted per call, picked by the debug flag.
     */
    public static void plantTree(boolean debug) {
        if (debug) {
            j.a.b_2.a(new j.a.b_2.a_2());
        } else {
            j.a.b_2.a(new CrashlyticsTree());
        }
    }

    /**
     * A tree which logs important information for crash reporting.
     */
    private static class CrashlyticsTree extends j.a.b_2.b_3 {
        @Override
        protected void a(int priority, String tag, String message, Throwable t) {
            // Nothing is forwarded unless io.fabric.sdk.android.f_2.h() returns true.
            if (!io.fabric.sdk.android.f_2.h()) {
                return;
            }

            // Verbose and debug entries are dropped, so only info and above are forwarded.
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return;
            }

            com.crashlytics.android.a_2.a(message);
            // The message is always sent. The throwable is sent only when non-null.
            if (t != null) {
                com.crashlytics.android.a_2.a(t);
            }
        }
    }
}
