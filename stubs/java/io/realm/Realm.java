// Stand-in for Realm's Realm: a handle on the in-memory object store of a configuration (Realm's native library does not load under Robolectric), see README.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each getDefaultInstance is a new handle on the one store of the default configuration's name;
 * the data lives as long as the process. Handles on the same thread share a write transaction,
 * as Realm's cached instances do, and a transaction that throws is rolled back.
 */
public class Realm implements Closeable {

    private static boolean initialized;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    final RealmStore store;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.forName(configuration.name);
    }

    /** The work of a write transaction. */
    public interface Transaction {

        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    // ─── Set-up ──────────────────────────────────────────────────────────────

    /** Must come before any RealmConfiguration is built; the first call sets the default configuration. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (!initialized) {
            initialized = true;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(configuration);
    }

    // ─── Queries ─────────────────────────────────────────────────────────────

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    // ─── Transactions ────────────────────────────────────────────────────────

    /** Runs the transaction and commits it; if it throws, its changes are undone and the error goes on. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkOpen();
        store.begin(this);
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            store.cancel();
            throw e;
        }
        store.commit();
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    /**
     * Runs the transaction in a Realm handle of its own, at once, under the store's write lock.
     * The outcome is reported as Realm reports it: later, through the calling thread's Looper,
     * which callbacks require. A failure with no onError is rethrown there (or to the caller,
     * on a thread without a Looper).
     */
    public void executeTransactionAsync(Transaction transaction,
                                        Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        Looper looper = Looper.myLooper();
        if ((onSuccess != null || onError != null) && looper == null) {
            throw new IllegalStateException("Callback cannot be delivered on current thread.");
        }

        Throwable failure = null;
        try (Realm background = new Realm(configuration)) {
            background.executeTransaction(transaction);
        } catch (Throwable e) {
            failure = e;
        }

        final Throwable error = failure;
        if (looper == null) {
            if (error != null) throw new RuntimeException("Async transaction failed", error);
            return;
        }
        new Handler(looper).post(() -> {
            if (error == null) {
                if (onSuccess != null) onSuccess.onSuccess();
            } else if (onError != null) {
                onError.onError(error);
            } else {
                throw new RuntimeException("Async transaction failed", error);
            }
        });
    }

    // ─── Writes ──────────────────────────────────────────────────────────────

    /** Copies the object, and the unmanaged objects it links to, into the Realm; returns the managed copy. */
    public <E extends RealmObject> E copyToRealm(E object, ImportFlag... flags) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store.checkInTransaction();
        return store.copyIn(object, false, new IdentityHashMap<>());
    }

    public void deleteAll() {
        checkOpen();
        store.deleteAll();
    }

    // ─── Detached copies ─────────────────────────────────────────────────────

    /** A deep unmanaged copy of a managed object, usable after this Realm is closed. */
    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        checkOpen();
        checkValidObjectForDetach(realmObject);
        store.lock.lock();
        try {
            return store.copyOut(realmObject, new IdentityHashMap<>());
        } finally {
            store.lock.unlock();
        }
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        if (realmObjects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        List<E> copies = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        store.lock.lock();
        try {
            for (E realmObject : realmObjects) {
                checkValidObjectForDetach(realmObject);
                copies.add(store.copyOut(realmObject, done));
            }
        } finally {
            store.lock.unlock();
        }
        return copies;
    }

    private void checkValidObjectForDetach(RealmObject realmObject) {
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (realmObject.store != store || realmObject.deleted) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    // ─── Life cycle ──────────────────────────────────────────────────────────

    /** A transaction this handle left open is rolled back. */
    @Override
    public void close() {
        if (closed) return;
        if (store.isWriter(this)) store.cancel();
        closed = true;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
