package com.solranor.kamps.shortcuts.update;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.solranor.core.data.Match;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.testing.Screen;
import com.solranor.kamps.testing.WithSite;

import io.realm.Realm;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The standings and round threads that MyApp.onCreate starts (DualTaskRunner), fed through PhaseTaskQueue
 * when a championship is synced with its phases (as the main screen does when the connection returns).
 */
@RunWith(AndroidJUnit4.class)
public class UpdateThreadsTest extends WithSite {

    private static long matches(String phase, int round) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return round == 0 ? realm.where(Match.class).equalTo("phase.name", phase).count()
                    : realm.where(Match.class).equalTo("phase.name", phase).equalTo("rodada", round).count();
        }
    }

    @Test
    public void phasesAndTheirRoundsAreFetchedIntoTheStore() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Field field = MyApp.class.getDeclaredField("cacheComponent");
        field.setAccessible(true);
        KampSyncManager kamps = (KampSyncManager) field.get(context);

        // League: the current phase's rounds go to the round thread
        kamps.syncKampInBackground("Campeonato Brasileiro", true);
        // Knockout: the phases that are not current go to the standings thread
        kamps.syncKampInBackground("Copa do Brasil", true);

        Screen.settle(60000, () -> matches("Primeira fase", 0) == 56 && matches("Quartas de final", 0) == 8);
        assertEquals(4, matches("Primeira fase", 1));
        assertEquals(4, matches("Primeira fase", 14));
        assertEquals(56, matches("Primeira fase", 0));
        assertEquals(8, matches("Quartas de final", 0));
    }
}
