package com.solranor.kamps.testing;

import com.solranor.kamps.MyApp;

import io.realm.Realm;

/**
 * The app's start under Robolectric, with the host's part that Android does before Application.onCreate:
 * the process name is set (Robolectric leaves it null once the manifest has application meta-data, and
 * WorkManager then takes this for a secondary process) and the merged manifest's content providers are
 * created (Robolectric creates them only when first resolved; WorkManager's start-up provider is one).
 * Each test is a fresh install, so the in-memory Realm (which lives as long as Robolectric's sandbox) starts
 * empty. Named by robolectric.properties.
 */
public class TestApp extends MyApp {

    @Override
    public void onCreate() {
        getApplicationInfo().processName = getPackageName();
        try {
            Providers.start(this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Realm.init(this);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
        super.onCreate();
    }
}
