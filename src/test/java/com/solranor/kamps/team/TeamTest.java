/*
 * Checks the team screens on Robolectric against the football site that WithSite runs for the
 * class. Before each test, syncLeague finds the app's KampSyncManager provider in the application
 * component by reflection, starts a league sync and waits until its teams are in Realm.
 * teamDetailsWithNews opens one team's details and checks its texts, toolbar colour and pinned
 * shortcut. choosingTheCurrentTeam toggles the current team from the chooser and follows the
 * change into Realm, the toast, the TEAM shortcut and the main menu. The team and shortcut helpers
 * read fresh state on every call, so the polls in Screen.settle can see background work finish.
 */
package com.solranor.kamps.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.solranor.core.data.Team;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.testing.Screen;
import com.solranor.kamps.testing.WithSite;
import com.solranor.kamps.view.main.MainActivity;
import com.solranor.kamps.view.team.ChooseCurrentTeamActivity;
import com.solranor.kamps.view.teamDetails.TeamDetailsActivity;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.Arrays;

import javax.inject.Provider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AndroidJUnit4.class)
public class TeamTest extends WithSite {

    private final Context context = ApplicationProvider.getApplicationContext();

    /** The teams come with a championship's standings: the app's own sync of the league, as after following it. */
    @Before
    public void syncLeague() throws Exception {
        Object component = ((MyApp) context).getApplicationComponent();
        // The component is reached only as Object, so the provider is found by field type: a
        // Provider field whose type argument is KampSyncManager. A raw Provider field would make
        // the ParameterizedType cast throw.
        for (Field field : component.getClass().getDeclaredFields()) {
            if (field.getType() == Provider.class
                    && ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0] == KampSyncManager.class) {
                // The field may be private, so access is opened before it is read. Each matching
                // field starts one sync.
                field.setAccessible(true);
                ((KampSyncManager) ((Provider<?>) field.get(component)).get()).syncKampInBackground("Campeonato Brasileiro", false);
            }
        }
        // The sync runs in the background, so Realm is polled for up to 15 seconds until Aurora
        // exists; otherwise setup fails.
        assertTrue(Screen.settle(15000, () -> team("Aurora") != null));
    }

    /** A standings row's intent: the news from the team's page, its matches, the toolbar in the shield's colour, the pin request. */
    @Test
    public void teamDetailsWithNews() {
        TeamDetailsActivity activity = Robolectric.buildActivity(TeamDetailsActivity.class,
                TeamDetailsActivity.newIntent(context, team("Aurora"))).setup().get();
        View root = activity.getWindow().getDecorView();
        // News and matches arrive after the screen is shown, so the texts are polled for up to 10
        // seconds. containsAll ignores order and any extra texts.
        assertTrue(Screen.settle(10000, () -> Screen.texts(root).containsAll(Arrays.asList("Aurora", "Notícias", "Jogos",
                "Diretoria do Aurora renova contrato de jogador da base", "Serra Azul"))));
        TypedValue primary = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        // The toolbar must no longer have the theme's colorPrimary. The cast expects a
        // ColorDrawable background.
        assertNotEquals(primary.data, ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());

        shadowOf(activity).clickMenuItem(R.id.menu_add_shortcut);
        // The pin request completes asynchronously, so the pinned list is polled before the first
        // entry's label is read.
        assertTrue(Screen.settle(5000, () -> !context.getSystemService(ShortcutManager.class).getPinnedShortcuts().isEmpty()));
        assertEquals("Aurora", context.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getShortLabel());
    }

    /** From the main menu (no team yet): a tap on a team makes it current, seen in its shortcut and the main menu; a second tap clears it. */
    @Test
    public void choosingTheCurrentTeam() {
        // The main activity is set up first so that the intent its menu click starts can be
        // captured and used to build the chooser.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(context)).setup().get();
        shadowOf(main).clickMenuItem(R.id.menu_item_current_team);
        ChooseCurrentTeamActivity activity = Robolectric.buildActivity(ChooseCurrentTeamActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The condition is always false, so this waits the full 500 ms for the list to fill.
        Screen.settle(500);
        // Row 0 is Atlético Ventania, so position 1, which is tapped below, is Aurora.
        assertEquals("Atlético Ventania", Screen.texts(list).get(0));
        assertTrue(shadowOf(context.getSystemService(ShortcutManager.class)).getReportedShortcutsUsed().contains("TEAM"));

        // The first tap makes Aurora current. The state is read back from Realm through team, not
        // from the view.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(Screen.settle(5000, () -> team("Aurora").isCurrent()));
        assertEquals(context.getString(R.string.chooseCurrentTeamSuccess), ShadowToast.getTextOfLatestToast());
        // The dynamic TEAM shortcut is relabelled asynchronously, so it is polled, and it carries
        // the name as the TEAM_NAME extra.
        assertTrue(Screen.settle(5000, () -> "Aurora".equals(shortcut("TEAM").getShortLabel())));
        assertEquals("Aurora", shortcut("TEAM").getIntent().getStringExtra("TEAM_NAME"));
        // Once a team is current, the same menu item opens that team's details instead of the
        // chooser.
        shadowOf(main).clickMenuItem(R.id.menu_item_current_team);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(TeamDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Aurora", details.getStringExtra("TEAM_NAME"));

        // Tapping the same row again clears the current team.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(Screen.settle(5000, () -> !team("Aurora").isCurrent()));
        assertEquals(context.getString(R.string.unchooseCurrentTeamSuccess), ShadowToast.getTextOfLatestToast());
        // After the team is cleared, the TEAM shortcut's intent points back to the chooser.
        assertEquals(ChooseCurrentTeamActivity.class.getName(), shortcut("TEAM").getIntent().getComponent().getClassName());
    }

    /**
     * Returns null when no team has that name, which the poll in syncLeague relies on.
     */
    private static Team team(String name) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Team team = realm.where(Team.class).equalTo("name", name).findFirst();
            // copyFromRealm detaches the object, so its fields stay readable after the try block
            // closes the Realm.
            return team == null ? null : realm.copyFromRealm(team);
        }
    }

    /**
     * Returns null when no dynamic shortcut has the id. The list is re-read on each call, so polls
     * see updates.
     */
    private ShortcutInfo shortcut(String id) {
        for (ShortcutInfo shortcut : context.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            if (shortcut.getId().equals(id)) return shortcut;
        }
        return null;
    }
}
