// Stand-in for Crashlytics: once registered with Fabric and not disabled, logs and non-fatal exceptions go to android.util.Log (tag "Crashlytics"), nothing is sent, see README.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    private final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    /**
     * Here the message goes to logcat at info level. The public Crashlytics.log(String) keeps it
     * only in the crash report's log.
     */
    public static void log(String msg) {
        if (isActive()) {
            Log.i(TAG, msg);
        }
    }

    public static void logException(Throwable throwable) {
        if (isActive()) {
            Log.e(TAG, "Non-fatal exception", throwable);
        }
    }

    private static boolean isActive() {
        Crashlytics crashlytics = Fabric.getKit(Crashlytics.class);
        if (crashlytics == null) {
            Log.w(TAG, "Crashlytics must be initialized by calling Fabric.with(Context) first");
            return false;
        }
        return !crashlytics.core.isDisabled();
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
