/*
 * Helpers shared by the main-screen tests. open waits for the championship catalogue in Realm,
 * then passes a detached copy of each named Kamp to the KampSyncManager held in MyApp's private
 * cacheComponent field, read by reflection. It then builds MainActivity from
 * MainActivity.createIntent. preferences wraps the app's private preferences file in
 * AppPreferences, and close takes a controller through pause, stop and destroy.
 */
package com.solranor.kamps.main;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.solranor.core.data.Kamp;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.testing.Screen;
import com.solranor.kamps.view.main.MainActivity;

import io.realm.Realm;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the main-screen tests share: championships followed as the manage screen does it, the main screen opened online. */
public final class MainScreen {

    /**
     * Only static helpers; the class cannot be instantiated.
     */
    private MainScreen() {
    }

    /** Follows the named championships (the first becomes the current one) and opens the main screen. */
    public static ActivityController<MainActivity> open(String... names) throws Exception {
        MyApp app = ApplicationProvider.getApplicationContext();
        Realm realm = Realm.getDefaultInstance();
        // The catalogue may still be loading, so up to 20000 ms are allowed for at least one Kamp.
        Screen.settle(20000, () -> realm.where(Kamp.class).count() > 0);
        // getDeclaredField with setAccessible reads the private field. If the field is renamed,
        // open throws NoSuchFieldException.
        Field field = MyApp.class.getDeclaredField("cacheComponent");
        field.setAccessible(true);
        for (String name : names) {
            // copyFromRealm hands updateKamp a detached Kamp. Names are processed in the given
            // order, and the first becomes the current one.
            Kamp kamp = realm.copyFromRealm(realm.where(Kamp.class).equalTo("name", name).findFirst());
            ((KampSyncManager) field.get(app)).updateKamp(kamp, true);
        }
        return Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app)).setup();
    }

    public static AppPreferences preferences() {
        Context app = ApplicationProvider.getApplicationContext();
        return new AppPreferences(app.getSharedPreferences("com.solranor.kamps.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE));
    }

    public static void close(ActivityController<MainActivity> main) {
        main.pause().stop().destroy();
    }
}
