package com.solranor.kamps.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.solranor.core.data.Match;
import com.solranor.core.data.Team;
import com.solranor.kamps.database.DatabaseCleaner;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.persistence.room.MyRoomDatabase;
import com.solranor.kamps.persistence.room.config.ConfigRepository;
import com.solranor.kamps.persistence.room.config.ConfigRoom;
import com.solranor.kamps.persistence.room.followMatch.FollowMatchRepository;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The Room database (followed matches, news-notification settings) and "clear data", on the app's own graph. */
@RunWith(AndroidJUnit4.class)
public class RoomStorageTest {

    private static Match match() {
        return new Match(new Date(1797436800000L), "Campeonato Brasileiro", new Team("Aurora", null),
                new Team("Serra Azul", null), 2, 1, null, 3, -1, -1);
    }

    @Test
    public void followThenUnfollowMatch() {
        FollowMatchRepository follows = Graph.get(FollowMatchRepository.class);
        MatchLanceUpdater updater = Graph.get(MatchLanceUpdater.class);
        Match match = match();
        assertNull(follows.observeFollowMatch(match).blockingGet());

        updater.followMatch(match).blockingAwait();
        assertEquals("Serra Azul", follows.observeFollowMatch(match()).blockingGet().getAwayTeamName());
        assertEquals(1, follows.getAllFollowMatches().blockingGet().size());

        updater.unfollowMatch(match).blockingAwait();
        assertNull(follows.observeFollowMatch(match()).blockingGet());
        assertTrue(follows.getAllFollowMatches().blockingGet().isEmpty());
    }

    @Test
    public void newsNotificationSettingsRowIsWrittenThenUpdated() {
        ConfigRepository config = Graph.get(ConfigRepository.class);
        MyRoomDatabase room = Graph.get(MyRoomDatabase.class);
        assertTrue(config.getShowNewsInNotification().blockingGet());

        config.setShowNewsInNotification(false).blockingAwait();
        List<ConfigRoom> rows = room.configDao().getAll();
        assertEquals(1, rows.size());
        assertFalse(config.getShowNewsInNotification().blockingGet());
        Date seeded = config.getLastNewsShowInNotification().blockingGet();

        config.updateLastNewsShowDate().blockingAwait();
        config.setShowNewsInNotification(true).blockingAwait();
        List<ConfigRoom> replaced = room.configDao().getAll();
        assertEquals(1, replaced.size());
        assertEquals(rows.get(0).getId(), replaced.get(0).getId());
        assertTrue(replaced.get(0).getShowNewsInNotification());
        assertTrue(config.getLastNewsShowInNotification().blockingGet().after(seeded));
    }

    @Test
    public void clearDataEmptiesRealmAndRoom() {
        KampStore kamps = Graph.get(KampStore.class);
        assertTrue(kamps.countKamps() > 0);
        Graph.get(FollowMatchRepository.class).addFollowMatch(match()).blockingAwait();
        Graph.get(ConfigRepository.class).setShowNewsInNotification(false).blockingAwait();

        Graph.get(DatabaseCleaner.class).clear();

        assertEquals(0, kamps.countKamps());
        assertTrue(Graph.get(FollowMatchRepository.class).getAllFollowMatches().blockingGet().isEmpty());
        assertTrue(Graph.get(MyRoomDatabase.class).configDao().getAll().isEmpty());
    }
}
