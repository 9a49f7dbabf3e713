package com.solranor.kamps.testing;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.request.target.ViewTarget;
import com.solranor.kamps.MyApp;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Shadows;

import io.realm.Realm;

/**
 * The app's start under Robolectric, with the host's part that Android does before Application.onCreate:
 * the process name is set (Robolectric leaves it null once the manifest has application meta-data, and
 * WorkManager then takes this for a secondary process) and the merged manifest's content providers are
 * created (Robolectric creates them only when first resolved; WorkManager's start-up provider is one).
 * Each test is a fresh install in a new process, so the in-memory Realm (which lives as long as Robolectric's
 * sandbox) starts empty, and so does the static state of libraries that an earlier test's start left behind
 * (Glide's "tag id already used" flag, EventBus's default bus). Android keeps a sticky connectivity broadcast:
 * registering a receiver for it returns it at once and hands it to the receiver later, through the main thread.
 * Robolectric has none, and would call the receiver inside registerReceiver (the presenters register from the
 * middle of their start), so the host does what Android does for the receivers registered on the application
 * context. Named by robolectric.properties.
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
        try {
            setStatic(ViewTarget.class, "isTagUsedAtLeastOnce", false);
            setStatic(EventBus.class, "defaultInstance", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Realm.init(this);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
        super.onCreate();
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        Intent sticky = super.registerReceiver(receiver, filter);
        if (!filter.matchAction(ConnectivityManager.CONNECTIVITY_ACTION)) {
            return sticky;
        }
        Intent connectivity = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        if (receiver != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (Shadows.shadowOf(this).getReceiversForIntent(connectivity).contains(receiver)) {
                    receiver.onReceive(this, connectivity);
                }
            });
        }
        return connectivity;
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
