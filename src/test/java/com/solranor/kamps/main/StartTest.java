/*
 * Robolectric test of a first start. MyApp stores its championship catalogue in Realm. With
 * nothing followed, the launcher activity shows the select-championship prompt, opens its drawer
 * and starts ManageKampsActivity. The test builds that activity from the recorded intent, ticks
 * Brasileirão and destroys the manage screen. It then waits for the main screen, which stays
 * resumed throughout, to show the chosen championship's round, tabs, phase, news headline and
 * scorer.
 */
package com.solranor.kamps.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.solranor.core.data.Kamp;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.kamp.ManageKampsTest;
import com.solranor.kamps.testing.Screen;
import com.solranor.kamps.testing.WithSite;
import com.solranor.kamps.view.kamp.ManageKampsActivity;
import com.solranor.kamps.view.main.MainActivity;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The app's start, MyApp then the launcher activity, first without and then with a championship. */
@RunWith(AndroidJUnit4.class)
public class StartTest extends WithSite {

    @Test
    public void firstStartAsksForAChampionshipThenShowsTheChosenOnesTabs() throws Exception {
        MyApp app = ApplicationProvider.getApplicationContext();
        Realm realm = Realm.getDefaultInstance();
        // MyApp stores the catalogue in the background
        assertTrue(Screen.settle(20000, () -> realm.where(Kamp.class).count() == MyApp.getChampionships().length));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity main = controller.get();
        // Gives the screen 500 ms to show its first state.
        Screen.settle(500);
        View screen = main.getWindow().getDecorView();
        assertTrue(Screen.texts(screen).contains(app.getString(R.string.selectChampionship)));
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        // Robolectric only records the picker's start; its component must be ManageKampsActivity.
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(ManageKampsActivity.class.getName(), picker.getComponent().getClassName());

        ActivityController<ManageKampsActivity> manage = Robolectric.buildActivity(ManageKampsActivity.class, picker).setup();
        Screen.settle(500);
        ((CheckBox) ManageKampsTest.row(manage.get().findViewById(R.id.recyclerView), "Brasileirão")
                .findViewById(R.id.kampCheckbox)).performClick();
        // Unlike startAndFollow, this test never pauses or restarts the main activity, so the new
        // choice must reach it while it is resumed.
        manage.pause().stop().destroy();

        // Up to 60000 ms are allowed for both the round label and a team of that round to appear.
        assertTrue(Screen.settle(60000, () -> Screen.texts(screen).contains("10ª rodada")
                && Screen.texts(screen).contains("União Maré")));
        List<String> texts = Screen.texts(screen);
        // The four tab titles plus one phase, one news headline and one scorer from the chosen
        // championship.
        assertTrue(texts.containsAll(List.of("Brasileirão", "Jogos", "Classificação", "Notícias", "Artilheiros",
                "Primeira fase", "Aurora vence Serra Azul de virada e encosta nos líderes", "Marcos Brito")));
        // Takes the main activity through pause, stop and destroy.
        MainScreen.close(controller);
    }
}
