/*
 * Robolectric test of following a championship from the manage screen, plus two helpers that other
 * screen tests reuse. startAndFollow launches MainActivity by the package's launch intent and
 * builds ManageKampsActivity from the intent the main activity recorded. It ticks the row with the
 * given label and brings the main activity back through its restart callbacks. row scrolls a
 * RecyclerView one position at a time until a row's texts contain the label. The test then checks
 * the stored Kamp flags, the logged analytics event and the title shown on the main screen.
 */
package com.solranor.kamps.kamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.solranor.core.data.Kamp;
import com.solranor.kamps.R;
import com.solranor.kamps.testing.Screen;
import com.solranor.kamps.view.kamp.ManageKampsActivity;
import com.solranor.kamps.view.main.MainActivity;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(AndroidJUnit4.class)
public class ManageKampsTest {

    @Test
    public void followingAChampionshipPutsItOnTheMainScreen() {
        // "Brasileirão" is the label shown in the lists; the stored Kamp is looked up below by its
        // full name "Campeonato Brasileiro".
        ActivityController<MainActivity> main = startAndFollow("Brasileirão");

        try (Realm realm = Realm.getDefaultInstance()) {
            Kamp kamp = realm.where(Kamp.class).equalTo("name", "Campeonato Brasileiro").findFirst();
            // A single follow from the manage screen must set both the following and the current
            // flag.
            assertTrue(kamp.isFollowingSelected() && kamp.isCurrentSelected());
        }
        // The event is read from the log under the tag FirebaseAnalytics. The first entry naming
        // follow_kamp must match the whole string, including the full name and follow=true.
        assertEquals("Event follow_kamp Bundle[{item_name=Campeonato Brasileiro, follow=true}]",
                ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(l -> l.msg.contains("follow_kamp"))
                        .findFirst().get().msg);
        // Both the action bar and the current-championship view show the short label, not the full
        // name.
        assertEquals("Brasileirão", main.get().getSupportActionBar().getTitle().toString());
        assertEquals("Brasileirão", ((TextView) main.get().findViewById(R.id.currentKampName)).getText().toString());
    }

    /**
     * Starts the app, opens "manage championships" from the main screen's drawer, checks the championship
     * labelled so, closes the screen with its button and goes back to the main screen.
     */
    static ActivityController<MainActivity> startAndFollow(String label) {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // Robolectric only records the activity this click starts. The intent is taken with
        // getNextStartedActivity and the manage screen is built from it by hand.
        main.get().findViewById(R.id.manageKampsTextView).performClick();
        ManageKampsActivity manage = Robolectric.buildActivity(ManageKampsActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        // The main activity is paused and stopped while the manage screen is in front, and
        // restarted afterwards, so it goes through the same callbacks as on a real return.
        main.pause().stop();
        ((CheckBox) row(manage.findViewById(R.id.recyclerView), label).findViewById(R.id.kampCheckbox)).performClick();
        manage.findViewById(R.id.button).performClick();
        main.restart().start().resume();
        // Gives the restarted main screen 300 ms to take up the new choice.
        Screen.settle(300);
        return main;
    }

    /** The list row showing the text (the list is scrolled to it). */
    public static View row(RecyclerView list, String text) {
        // An adapter with no items skips the loop and goes straight to the AssertionError.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition only finds laid-out rows, so each position is
            // scrolled to and settled first.
            list.scrollToPosition(i);
            Screen.settle(0);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (Screen.texts(row).contains(text)) {
                return row;
            }
        }
        // The failure message is the text that was looked for.
        throw new AssertionError(text);
    }
}
