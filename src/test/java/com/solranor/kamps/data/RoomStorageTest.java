/*
 * Checks that the news-notification settings live in one Room row: reading the default, switching
 * the flag and moving the last-shown date all keep a single row with the same id. The repository
 * and database come from the app's graph, and each Rx call is blocked on, so the rows read right
 * after it reflect the write.
 */
package com.solranor.kamps.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.solranor.kamps.persistence.room.MyRoomDatabase;
import com.solranor.kamps.persistence.room.config.ConfigRepository;
import com.solranor.kamps.persistence.room.config.ConfigRoom;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The Room database's news-notification settings, on the app's own graph. */
@RunWith(AndroidJUnit4.class)
public class RoomStorageTest {

    @Test
    public void newsNotificationSettingsRowIsWrittenThenUpdated() {
        ConfigRepository config = Graph.get(ConfigRepository.class);
        MyRoomDatabase room = Graph.get(MyRoomDatabase.class);
        // Before any write, the flag reads true.
        assertTrue(config.getShowNewsInNotification().blockingGet());

        config.setShowNewsInNotification(false).blockingAwait();
        List<ConfigRoom> rows = room.configDao().getAll();
        assertEquals(1, rows.size());
        assertFalse(config.getShowNewsInNotification().blockingGet());
        // The date stored after the first write serves as the baseline for the update below.
        Date seeded = config.getLastNewsShowInNotification().blockingGet();

        config.updateLastNewsShowDate().blockingAwait();
        config.setShowNewsInNotification(true).blockingAwait();
        List<ConfigRoom> replaced = room.configDao().getAll();
        assertEquals(1, replaced.size());
        // Same id: the settings row is updated in place, not deleted and inserted again.
        assertEquals(rows.get(0).getId(), replaced.get(0).getId());
        assertTrue(replaced.get(0).getShowNewsInNotification());
        // updateLastNewsShowDate must move the stored date strictly past the baseline, and the
        // later flag write must not reset it.
        assertTrue(config.getLastNewsShowInNotification().blockingGet().after(seeded));
    }
}
