/*
 * Robolectric tests of the debug activity. Before each test, one string is written to the app's
 * private preferences file and one followed match is inserted into the Room database. The activity
 * is then built and brought to its resumed state. Each test clicks one button through click, which
 * returns the message text of the newest dialog, and checks that the stored preference or the
 * FollowMatchRoom row appears in that text.
 */
package com.solranor.kamps.debug;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.solranor.kamps.R;
import com.solranor.kamps.mvc.debug.DebugActivity;
import com.solranor.kamps.persistence.room.MyRoomDatabase;
import com.solranor.kamps.persistence.room.followMatch.FollowMatchRoom;
import com.solranor.kamps.testing.Screen;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The debug screen, with a preference and a followed match stored. */
@RunWith(AndroidJUnit4.class)
public class DebugScreenTest {

    private DebugActivity screen;

    @Before
    public void storeAndOpen() {
        Context context = ApplicationProvider.getApplicationContext();
        // commit writes synchronously, unlike apply, so the value is on disk before the activity
        // is built below.
        context.getSharedPreferences("com.solranor.kamps.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE)
                .edit().putString("debug_key", "debug_value").commit();
        // allowMainThreadQueries is needed because the insert below blocks on the test thread.
        MyRoomDatabase room = Room.databaseBuilder(context, MyRoomDatabase.class, "db.room").allowMainThreadQueries().build();
        // blockingGet waits for the insert to finish. The expected dump shows this row with date
        // 0, from new Date(0), and id 1.
        room.followMatchDao().insertAndGetId(new FollowMatchRoom("Aurora", "Serra Azul", new Date(0), 0)).blockingGet();
        // The database is closed here, before the activity is built.
        room.close();
        // Nothing in the app starts the debug screen; the manifest lets it be started by its intent.
        screen = Robolectric.buildActivity(DebugActivity.class, new Intent(context, DebugActivity.class)).setup().get();
    }

    @Test
    public void showPreferencesListsThePreferencesFile() {
        String shown = click(R.id.showSharedPreferencesButton);
        // The dump must start with the file name in brackets and hold the pair as "key = value" on
        // a line of its own.
        assertTrue(shown, shown.startsWith("[com.solranor.kamps.PREFERENCE_FILE_KEY]\n") && shown.contains("\ndebug_key = debug_value\n"));
    }

    @Test
    public void showDatabaseListsTheRoomTables() {
        String shown = click(R.id.showDbButton);
        // Columns come in the order homeTeamName, awayTeamName, date, id, each row on its own
        // line.
        assertTrue(shown, shown.contains("[FollowMatchRoom]\nhomeTeamName | awayTeamName | date | id\nAurora | Serra Azul | 0 | 1\n"));
    }

    /**
     * Clicks the button and gives it 200 ms through Screen.settle. It then reads the
     * android.R.id.message view of the latest dialog, so the click must have opened a dialog with
     * a standard message.
     */
    private String click(int button) {
        screen.findViewById(button).performClick();
        Screen.settle(200);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
