/*
 * Supplies app-wide objects from the Application given at construction: the application, its
 * context, a sync scheduler and an analytics tracker.
 */
package com.solranor.kamps.component;

import android.app.Application;
import android.content.Context;

import com.solranor.kamps.sync.SyncScheduler;

import app.analytics.AnalyticsTracker;
import app.analytics.FirebaseAnalyticsTracker;

public class AppModule {

    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    Application provideApplication() {
        return application;
    }


    /**
     * Returns the application-level context, so holders do not keep any activity alive.
     */
    Context provideContext(){
        return application.getApplicationContext();
    }


    /**
     * Builds a new SyncScheduler on every call.
     */
    SyncScheduler provideSyncManager() {
        return new SyncScheduler();
    }

    /**
     * Wraps the given context in a new FirebaseAnalyticsTracker on each call.
     */
    AnalyticsTracker provideBackgroundExecutor(Context context) {
        return new FirebaseAnalyticsTracker(context);
    }
}
