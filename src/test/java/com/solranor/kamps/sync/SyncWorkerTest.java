/*
 * Runs the periodic sync worker that start-up enqueues, made the way WorkManager makes it, and
 * checks what a run stores. The store checks cover Realm phases, team URL and news, and there is
 * also a single news notification. enqueuedWorker also checks the enqueued work itself,
 * followBrasileirao gives the worker a current championship, and setUnmetered shapes the network.
 * The second test shows that each update mode turns a run into retry, success or a full sync.
 */
package com.solranor.kamps.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.News;
import com.solranor.core.data.Phase;
import com.solranor.core.data.Team;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.data.Graph;
import com.solranor.kamps.persistence.room.MyRoomDatabase;
import com.solranor.kamps.persistence.room.config.ConfigRoom;
import com.solranor.kamps.testing.WithSite;

import io.realm.Realm;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The periodic sync that MyApp.onCreate enqueues, run as WorkManager runs it. */
@RunWith(AndroidJUnit4.class)
public class SyncWorkerTest extends WithSite {

    private final Context context = ApplicationProvider.getApplicationContext();

    /** The work enqueued at start, its worker made by the app's worker factory and run on its executor. */
    private SyncWorker enqueuedWorker() throws Exception {
        // Exactly one entry must exist under the unique name, enqueued and tagged with the
        // worker's class name.
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("SYNC_WORKER").get();
        assertEquals(1, work.size());
        WorkInfo info = work.get(0);
        assertEquals(WorkInfo.State.ENQUEUED, info.getState());
        assertTrue(info.getTags().contains(SyncWorker.class.getName()));
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        // The parameters reuse the enqueued work's id and tags with empty input, run attempt 0,
        // and the configuration's executors and factory; the two nulls are the progress and
        // foreground updaters.
        WorkerParameters params = new WorkerParameters(info.getId(), Data.EMPTY, info.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, workManager.getConfiguration().getExecutor(),
                workManager.getWorkTaskExecutor(), workManager.getConfiguration().getWorkerFactory(), null, null);
        // createWorkerWithDefaultFallback asks the configured factory first and falls back to
        // building the class by reflection.
        SyncWorker worker = (SyncWorker) workManager.getConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(context, SyncWorker.class.getName(), params);
        ((MyApp) context).getApplicationComponent().inject(worker);
        return worker;
    }

    /** Follows the league as the championship list does; with no championship current, it becomes the current one. */
    private static void followBrasileirao(SyncWorker worker) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Kamp brasileirao = realm.where(Kamp.class).equalTo("name", "Campeonato Brasileiro").findFirst();
            // copyFromRealm gives an unmanaged copy, which stays usable after this Realm closes at
            // the end of the block.
            worker.kampManager.updateKamp(realm.copyFromRealm(brasileirao), true);
        }
    }

    private void setUnmetered(boolean unmetered) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // A new capabilities object starts without NOT_METERED, so the network counts as metered
        // unless the capability is added.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (unmetered) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        }
        // The capabilities are set on the current active network, which the worker then sees.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @Test
    public void syncRefreshesCurrentKampTeamAndNewsNotification() throws Exception {
        SyncWorker worker = enqueuedWorker();
        followBrasileirao(worker);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                Team aurora = new Team("Aurora", null);
                aurora.setCurrent(true);
                r.copyToRealm(aurora);
            });
        }
        // the last news notification went out four hours ago (with none, news count from Sao Paulo's midnight)
        Graph.get(MyRoomDatabase.class).configDao()
                .insertAndGetId(new ConfigRoom(new Date(System.currentTimeMillis() - 4 * 3600_000L), true, 0)).blockingGet();
        setUnmetered(true);

        // startWork returns a future; get() waits for the run to end.
        assertEquals(Result.success(), worker.startWork().get());

        try (Realm realm = Realm.getDefaultInstance()) {
            // A full sync stores two phases for the league, fills the team's URL and brings news
            // linked to the team.
            assertEquals(2, realm.where(Phase.class).equalTo("kamp.name", "Campeonato Brasileiro").count());
            assertEquals("https://globoesporte.globo.com/futebol/times/aurora/",
                    realm.where(Team.class).equalTo("name", "Aurora").findFirst().getUrl());
            assertTrue(realm.where(News.class).equalTo("teams.name", "Aurora").count() > 0);
        }
        List<Notification> posted = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification, titled with the news string.
        assertEquals(1, posted.size());
        assertEquals(context.getString(R.string.news), posted.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void updateModeDecidesWhetherToSync() throws Exception {
        SyncWorker worker = enqueuedWorker();
        followBrasileirao(worker);

        // 0: unmetered networks only
        setUnmetered(false);
        // Mode 0 on a metered network gives retry without syncing.
        assertEquals(Result.retry(), worker.startWork().get());
        // 1: any connection, but offline
        worker.userPreferences.setUpdateBackgroundConfig(1);
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // A null active network info means no connection, so mode 1 also gives retry.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(Result.retry(), worker.startWork().get());
        // 2: off
        worker.userPreferences.setUpdateBackgroundConfig(2);
        // Mode 2 gives success without syncing, and the empty Phase table afterwards shows that
        // none of the three runs stored phases.
        assertEquals(Result.success(), worker.startWork().get());

        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(0, realm.where(Phase.class).count());
        }
    }
}
