// Stand-in for Firebase Analytics: events and user properties are written to android.util.Log (tag "FirebaseAnalytics"), nothing is stored or sent, see README.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "Event " + name + " " + params);
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "User property " + name + "=" + value);
    }
}
