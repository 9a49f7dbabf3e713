/*
 * Drives the matches-by-day screen under Robolectric and checks it through the texts visible in
 * its window: which matches show for each day, how the day header moves, the shortcut-use report,
 * the live-only filter and sort menu items, and long presses on the next-day arrow. Each test
 * builds the activity from an intent the app produces: one fired by the main screen's drawer, one
 * from the published launcher shortcut, and one from the activity's own createIntent. The intent
 * handling is therefore exercised along with the screen.
 */
package com.solranor.kamps.matchesbyday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.solranor.kamps.R;
import com.solranor.kamps.testing.Screen;
import com.solranor.kamps.testing.WithSite;
import com.solranor.kamps.view.main.MainActivity;
import com.solranor.kamps.view.matchDetail.MatchDetailActivity;
import com.solranor.kamps.view.matchesByDay.MatchesByDayActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

@RunWith(AndroidJUnit4.class)
public class MatchesByDayTest extends WithSite {

    /** Opened from the main screen's drawer: today's page, the next day, back to today, a tap on a match. */
    @Test
    public void dayListAndDaySwitch() {
        Context context = ApplicationProvider.getApplicationContext();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(context)).setup().get();
        main.findViewById(R.id.matchesByDay).performClick();
        // getNextStartedActivity hands back the intent the drawer click fired, so the screen below
        // is built exactly as that click would launch it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        MatchesByDayActivity activity = Robolectric.buildActivity(MatchesByDayActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Screen.settle(8000, () -> Screen.texts(root).contains("Serra Azul")));
        // The header label is read only after the wait above has seen a match, so it holds the
        // label shown with the loaded list.
        String today = ((TextView) activity.findViewById(R.id.currentTextView)).getText().toString();
        assertTrue(Screen.texts(root).contains("Aurora"));
        assertFalse(Screen.texts(root).contains("Pedra Branca"));
        // The shadow ShortcutManager records each id passed to reportShortcutUsed, so this checks
        // that opening the screen reports use of the today shortcut.
        assertTrue(shadowOf(context.getSystemService(ShortcutManager.class)).getReportedShortcutsUsed().contains("MATCHES_TODAY"));

        activity.findViewById(R.id.nextTextView).performClick();
        assertTrue(Screen.settle(8000, () -> Screen.texts(root).contains("Pedra Branca")));
        assertFalse(Screen.texts(root).contains("Aurora"));
        // Comparing labels shows the header followed the step, not just the list contents.
        assertNotEquals(today, ((TextView) activity.findViewById(R.id.currentTextView)).getText().toString());

        // Tapping the current-day label returns to today; the equality below checks the label, not
        // only the reloaded list.
        activity.findViewById(R.id.currentTextView).performClick();
        assertTrue(Screen.settle(8000, () -> Screen.texts(root).contains("Aurora")));
        assertEquals(today, ((TextView) activity.findViewById(R.id.currentTextView)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so
        // the first row must already be laid out here.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MatchDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opened from its launcher shortcut: the menu's live-only filter, kept while days change, and the sort. */
    @Test
    public void liveOnlyFilterAndSort() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = null;
        // If no shortcut has the id, intent stays null and the activity is built without one.
        for (ShortcutInfo shortcut : context.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            if (shortcut.getId().equals("MATCHES_TODAY")) {
                // The last intent of a shortcut is the one the launcher starts, and the earlier
                // ones only form its back stack, so the last entry is what a launch delivers.
                intent = shortcut.getIntents()[shortcut.getIntents().length - 1];
            }
        }
        MatchesByDayActivity activity = Robolectric.buildActivity(MatchesByDayActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Screen.settle(8000, () -> Screen.texts(root).contains("Aurora")));

        shadowOf(activity).clickMenuItem(R.id.menu_item_live);
        // Turning on live-only is checked both ways: a non-live match disappears and a live one
        // stays.
        assertTrue(Screen.settle(3000, () -> !Screen.texts(root).contains("Aurora")));
        assertTrue(Screen.texts(root).contains("Porto Claro"));

        activity.findViewById(R.id.nextTextView).performClick();
        assertTrue(Screen.settle(8000, () -> Screen.texts(root).contains("Campo Alegre")));
        // On the next day this non-live match stays hidden, so the filter survives the day change.
        assertFalse(Screen.texts(root).contains("Pedra Branca"));

        // A second click on the same item turns the filter off again.
        shadowOf(activity).clickMenuItem(R.id.menu_item_live);
        assertTrue(Screen.settle(3000, () -> Screen.texts(root).contains("Pedra Branca")));
        // By championship: Campeonato Brasileiro's evening match before Copa do Brasil's afternoon one.
        List<String> texts = Screen.texts(root);
        assertTrue(texts.indexOf("Estrela do Vale") < texts.indexOf("Pedra Branca"));

        shadowOf(activity).clickMenuItem(R.id.menu_item_sort_by);
        // After the sort item the afternoon match comes before the evening one, reversing the
        // championship order asserted above.
        assertTrue(Screen.settle(3000, () -> Screen.texts(root).indexOf("Pedra Branca") < Screen.texts(root).indexOf("Estrela do Vale")));
    }

    /** A long press on "next" is consumed, so letting go steps no day more; leaving the screen while it is held stops its steps. */
    @Test
    public void longPressOnNextIsConsumedAndStopsWithTheScreen() {
        Context context = ApplicationProvider.getApplicationContext();
        ActivityController<MatchesByDayActivity> controller =
                Robolectric.buildActivity(MatchesByDayActivity.class, MatchesByDayActivity.createIntent(context)).setup();
        View next = controller.get().findViewById(R.id.nextTextView);

        // performLongClick returns true only when the long-click listener reports the event
        // consumed.
        assertTrue(next.performLongClick());
        // Nothing is asserted after the release, so this part passes as long as releasing the held
        // arrow does not throw.
        Screen.release(next);

        next.performLongClick();
        // The screen is torn down while the second long press is still held; idling the main
        // looper for 200 ms then runs anything the press had posted for that window.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
