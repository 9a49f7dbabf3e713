/*
 * Opens the settings screen as a user reaches it (launcher intent, main screen, settings menu
 * item) and drives its rows through their dialogs. It checks the background-update mode in
 * SharedPreferences and WorkManager, clear data across Realm, Room and the main screen's title,
 * and reset against the preference file. openSettings keeps the main activity in a field, so a
 * test can read its action bar after changing settings.
 */
package com.solranor.kamps.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.solranor.core.data.Kamp;
import com.solranor.kamps.R;
import com.solranor.kamps.data.Graph;
import com.solranor.kamps.kamp.ManageKampsTest;
import com.solranor.kamps.persistence.room.MyRoomDatabase;
import com.solranor.kamps.persistence.room.followMatch.FollowMatchRoom;
import com.solranor.kamps.testing.Screen;
import com.solranor.kamps.view.adicionais.SettingsActivity;
import com.solranor.kamps.view.kamp.ManageKampsActivity;
import com.solranor.kamps.view.main.MainActivity;

import io.realm.Realm;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AndroidJUnit4.class)
public class SettingsTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Set only by openSettings; it is null before that call.
     */
    private MainActivity main;

    /** The main screen, then its menu's settings item. */
    private SettingsActivity openSettings() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Screen.settle(500);
        shadowOf(main).clickMenuItem(R.id.menu_settings);
        // The settings activity is built from the intent the menu click started.
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps the settings row, picks the dialog's item (if any) and presses OK. */
    private static void choose(SettingsActivity settings, int rowId, int item) {
        settings.findViewById(rowId).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A negative item is for dialogs that only confirm, such as clear data and reset; their
        // list is never touched.
        if (item >= 0) {
            // The position and id are both the item index, and no row view is passed.
            dialog.getListView().performItemClick(null, item, item);
        }
        // The positive button applies the choice, and the settle afterwards lets the row and any
        // background work catch up.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.settle(500);
    }

    private WorkInfo syncWork() throws Exception {
        // The first get() waits on the WorkManager future; get(0) needs at least one entry under
        // that unique name.
        return WorkManager.getInstance(context).getWorkInfosForUniqueWork("SYNC_WORKER").get().get(0);
    }

    @Test
    public void updateModeIsSavedAndReschedulesTheWorker() throws Exception {
        SettingsActivity settings = openSettings();
        WorkInfo before = syncWork();

        choose(settings, R.id.updateTextView, 2);

        // The dialog index is the value stored: item 2 saves 2, and the row then reads "Nunca".
        assertEquals(2, prefs().getInt("UPDATE_BACKGROUND_CONFIG", 0));
        assertEquals("Nunca", ((TextView) settings.findViewById(R.id.updateTextView)).getText().toString());
        WorkInfo after = syncWork();
        // A new id shows the work was enqueued again rather than left as it was.
        assertNotEquals(before.getId(), after.getId());
        assertEquals(WorkInfo.State.ENQUEUED, after.getState());
    }

    @Test
    public void clearDataEmptiesTheStoresAndReseedsTheCatalogue() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.manageKampsTextView).performClick();
        ManageKampsActivity manage = Robolectric.buildActivity(ManageKampsActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ((CheckBox) ManageKampsTest.row(manage.findViewById(R.id.recyclerView), "Brasileirão")
                .findViewById(R.id.kampCheckbox)).performClick();
        MyRoomDatabase room = Graph.get(MyRoomDatabase.class);
        // A followed match is stored in Room (epoch date), so clear data is also checked against
        // Room; blockingGet waits for the insert.
        room.followMatchDao().insertAndGetId(new FollowMatchRoom("Flamengo", "Palmeiras", new Date(0), 0)).blockingGet();
        Screen.settle(500);
        assertEquals("Brasileirão", main.getSupportActionBar().getTitle().toString());
        // The full championship count before clearing is kept, to check that reseeding restores
        // the same number.
        long catalogue = kamps(false);

        choose(settings, R.id.clearDataTextView, -1);
        // The settle ends once Realm holds that many championships again; its result is not
        // asserted, and the checks below carry it.
        Screen.settle(2000, () -> kamps(false) == catalogue);

        assertEquals(0, room.followMatchDao().getAll().blockingGet().size());
        assertEquals(catalogue, kamps(false));
        // After reseeding no championship is followed, which is why the title falls back to the
        // prompt.
        assertEquals(0, kamps(true));
        assertEquals("Selecione um campeonato", main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void resetSettingsClearsThePreferences() {
        SettingsActivity settings = openSettings();
        TextView update = settings.findViewById(R.id.updateTextView);
        String initial = update.getText().toString();
        // Item 1 stores 1 and changes the row label, so the reset below has something to undo.
        choose(settings, R.id.updateTextView, 1);
        assertEquals(1, prefs().getInt("UPDATE_BACKGROUND_CONFIG", 0));
        assertNotEquals(initial, update.getText().toString());

        choose(settings, R.id.resetSettingsTextView, -1);

        // Reset empties the whole preference file, not only the update key, and the row shows its
        // initial label again.
        assertTrue(prefs().getAll().isEmpty());
        assertEquals(initial, update.getText().toString());
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("com.solranor.kamps.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
    }

    private static long kamps(boolean followed) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Each call opens and closes its own Realm instance; count() returns a long.
            return followed ? realm.where(Kamp.class).equalTo(Kamp.FOLLOWING, true).count() : realm.where(Kamp.class).count();
        }
    }
}
