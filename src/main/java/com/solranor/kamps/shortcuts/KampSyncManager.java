/*
 * Drives synchronisation of kamps. It loads a kamp's data over the network, validates and stores
 * it, and reports the outcome on the EventBus as a KampNameEvent. Syncs run either inline through
 * syncDueKamps or on the AsyncTask thread pool through syncKampInBackground. Both paths claim the
 * kamp name through tryStartSync and release it after the sync returns, so one name cannot be
 * claimed twice at once. Each kamp sync also runs the followed-match sync of MatchLanceUpdater,
 * and a successful sync can pass the stored phases to PhaseTaskQueue. syncAll rebuilds the stored
 * kamp list from MyApp's championship rows and re-saves the default team.
 */
package com.solranor.kamps.shortcuts;

import android.os.AsyncTask;
import android.text.TextUtils;

import app.analytics.AnalyticsTracker;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.KampData;
import com.solranor.core.data.Team;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.ui.events.EmptyStateEvent;
import com.solranor.kamps.ui.events.KampNameEvent;
import com.solranor.kamps.database.realm.KampQueries;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.network.KampRepository;
import com.solranor.kamps.shortcuts.update.PhaseTaskQueue;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KampSyncManager {
    private MatchLanceUpdater matchLanceUpdater;
    private PhaseTaskQueue kampUpdateNotifier;

    private TeamSaver kampRemoteSync;
    private KampRepository kampDataLoader;
    private KampQueries kampRepository;
    private KampStore kampDatabase;
    private StandingsRepository teamStore;

    private AnalyticsTracker kampStatusNotifier;

    // Names of the kamps whose sync is currently in progress
    private final List<String> runningKamps;

    public KampSyncManager(MatchLanceUpdater mLanceUpdater, PhaseTaskQueue kampUpdateNotifier, TeamSaver kampRemoteSync, KampRepository kampDataLoader, KampQueries kampRepository, KampStore kampDatabase, StandingsRepository teamStore, AnalyticsTracker kampStatusNotifier) {
        this.matchLanceUpdater = mLanceUpdater;
        this.kampUpdateNotifier = kampUpdateNotifier;
        this.kampRemoteSync = kampRemoteSync;
        this.kampDataLoader = kampDataLoader;
        this.kampRepository = kampRepository;
        this.kampDatabase = kampDatabase;
        this.teamStore = teamStore;
        this.kampStatusNotifier = kampStatusNotifier;
        runningKamps = new ArrayList<>();
    }

    public void refresh() {
        syncAll();
    }

    public void syncDueKamps() {
        List<Kamp> kamps = kampRepository.getFollowedKamps();
        for (Kamp kamp : kamps) {
            // Only followed kamps that are also currently selected are synced. The sync runs on
            // the calling thread, blocks until loading finishes, and never updates phases.
            if (kamp.isCurrentSelected()) {
                if (tryStartSync(kamp.getName())) {
                    Timber.d("Sync for (sync): %s", kamp.getName());
                    syncKamp(kamp, false);
                    // Releases the claim so that a later call or a background task can sync this
                    // kamp again.
                    synchronized (this) {
                        runningKamps.remove(kamp.getName());
                    }
                }
            }
        }
    }

    /**
     * Atomic claim. With "A" absent, it adds "A" and returns true; a second call for "A" before
     * the claim is released only logs and returns false.
     */
    private synchronized boolean tryStartSync(String kampName) {
        if (!runningKamps.contains(kampName)) {
            runningKamps.add(kampName);
            return true;
        } else {
            Timber.d("Already running sync for Kamp %s", kampName);
        }
        return false;
    }

    public void syncAll() {
        List<Kamp> championships = new ArrayList<>();
        for (String[] c : MyApp.getChampionships()) {
            // Each row supplies three strings and a flag. c[3] is parsed with Boolean.valueOf,
            // which yields true only for "true" in any letter case, and the same value is passed
            // for both boolean arguments.
            championships.add(new Kamp(c[0], c[1], c[2], Boolean.valueOf(c[3]), Boolean.valueOf(c[3])));
        }
        kampDatabase.saveKamps(championships);
        // Posted after the list is stored, so listeners that react to it read the new list.
        EventBus.getDefault().post(new EmptyStateEvent());

        final Team current = MyApp.getDefaultTeam();
        if (current != null) {
            // The stored copy of the default team is removed before the remote save; errors from
            // that save go to ErrorLogCallback.
            teamStore.removeTeam(current);
            kampRemoteSync.saveTeam(current, new ErrorLogCallback(this));
        }
    }

    private void syncKampByName(String kampName, boolean updatePhases) {
        final Kamp kamp = kampDatabase.findKampByName(kampName);

        if (kamp != null) {
            syncKamp(kamp, updatePhases);
        } else {
            // An unknown name still produces a KampNameEvent, with success false, so listeners get
            // a failure result.
            EventBus.getDefault().post(new KampNameEvent(kampName, false));
        }
    }

    /**
     * KampNameEvent is posted in every case. success stays false if a RuntimeException is
     * thrown while loading or validating. An error from the followed-match sync is logged and does
     * not change success.
     */
    private void syncKamp(Kamp kamp, boolean updatePhases) {
        boolean success = false;
        try {
            // blockingGet holds the current thread until loading completes. If loading or
            // validation throws, the followed-match sync below is skipped.
            KampData kampData = kampDataLoader.loadKamp(kamp).blockingGet();
            success = kampDatabase.isDataValid(kampData.getPhases(), kampData.getScorers(), kampData.getNews(), kamp);
            // Completable.blockingGet returns the error instead of throwing it, so a failed
            // followed-match sync is only logged.
            Throwable t = matchLanceUpdater.syncFollowedMatchesInternal().blockingGet();
            if (t != null) {
                Timber.e(t);
            }
        } catch (RuntimeException e) {
            Timber.e(e);
        }

        EventBus.getDefault().post(new KampNameEvent(kamp.getName(), success));
        // Phases are re-read from the store rather than taken from kampData. They are passed on
        // only when the data validated and the caller asked for it.
        if (success && updatePhases) {
            kampUpdateNotifier.processPhases(kampDatabase.getPhases(kamp));
        }
    }

    public void deleteKamp(String kampName) {
        // Works only through setCurrentKamp and then tells listeners to refresh with
        // EmptyStateEvent.
        kampDatabase.setCurrentKamp(kampName);
        EventBus.getDefault().post(new EmptyStateEvent());
    }

    public void updateKamp(Kamp kamp, boolean isFollowing) {
        // Stores the follow flag first, then logs it to analytics, then tells listeners to
        // refresh.
        kampDatabase.setFollowing(kamp, isFollowing);
        kampStatusNotifier.logFollowKamp(kamp, isFollowing);
        EventBus.getDefault().post(new EmptyStateEvent());
    }

    public void syncKampInBackground(String kampName, boolean updatePhases) {
        // A null or empty name returns without posting any event.
        if (TextUtils.isEmpty(kampName)) {
            return;
        }

        if (tryStartSync(kampName)) {
            // The name is claimed before the task starts. THREAD_POOL_EXECUTOR lets tasks for
            // different kamps run in parallel instead of queuing on AsyncTask's serial executor.
            new SyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, kampName, updatePhases);
        }
    }

    private class SyncTask extends AsyncTask<Object, Void, Void> {
        @Override
        protected Void doInBackground(Object... params) {
            // Params are positional, matching the executeOnExecutor call: the kamp name first,
            // then the updatePhases flag.
            String kampName = (String) params[0];
            Timber.d("Sync for (async task): %s", kampName);
            syncKampByName(kampName, (boolean) params[1]);
            // Locks the enclosing KampSyncManager, the same monitor that tryStartSync uses.
            synchronized (KampSyncManager.this) {
                runningKamps.remove(kampName);
            }
            return null;
        }
    }
}
