/*
 * Robolectric tests of a simulated championship, run on a 1000 by 2000 dp screen set by the Config
 * qualifiers. openSimulation follows the league through ManageKampsTest.startAndFollow and waits
 * for its phases in Realm. It then clicks the create-simulation menu item and builds the activity
 * that click started. One test steps the live match's score by clicks on its row and checks both
 * teams' standings after each step. The other erases the simulation from the manage screen's
 * simulations page. matchRow and assertStanding find views by their text anywhere in the window,
 * and count opens a fresh Realm for each query.
 */
package com.solranor.kamps.kamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.solranor.core.data.Phase;
import com.solranor.core.data.simulado.KampSimulado;
import com.solranor.kamps.R;
import com.solranor.kamps.testing.Screen;
import com.solranor.kamps.testing.WithSite;
import com.solranor.kamps.view.kamp.ManageKampsActivity;
import com.solranor.kamps.view.main.MainActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Simulations of the website stand-in's league, round 10: Porto Claro 1 x 1 Real Cerrado is live (by its label,
 * whatever the clock says), so it can be stepped.
 */
@RunWith(AndroidJUnit4.class)
@Config(qualifiers = "w1000dp-h2000dp")
public class SimulationTest extends WithSite {

    /**
     * The activity that created the simulation; erasingASimulation starts the simulations list
     * from it.
     */
    private MainActivity main;

    @Test
    public void scoreStepsRecomputeTheStandings() {
        MainActivity simulation = openSimulation();
        // The live match's 1 x 1 is taken out of the copied standings.
        assertStanding(simulation, " 2|Real Cerrado|17|8|5|2|1|18|8");
        // Each row lists points, games, wins, draws, losses, goals for and goal difference. Porto
        // Claro's 4 wins and 1 draw give 4×3+1 = 13 points.
        assertStanding(simulation, " 4|Porto Claro|13|8|4|1|3|13|3");
        // A click on the row sets 0 x 0, so each side gains a game and a draw: Real Cerrado goes
        // from 17 to 18 points, Porto Claro from 13 to 14, and goals stay the same.
        matchRow(simulation, "Porto Claro").performClick(); // 0 x 0
        assertStanding(simulation, " 2|Real Cerrado|18|9|5|3|1|18|8");
        assertStanding(simulation, " 4|Porto Claro|14|9|4|2|3|13|3");

        // A click on the away name adds an away goal, turning the draw into a Real Cerrado win.
        // Its points go from 17 to 20, which takes first place, and its goal difference from 8 to
        // 9. Porto Claro stays on 13 points with a fourth loss.
        matchRow(simulation, "Porto Claro").findViewById(R.id.timeVisitanteName).performClick(); // 0 x 1
        assertStanding(simulation, " 1|Real Cerrado|20|9|6|2|1|19|9");
        assertTrue(String.join("|", Screen.texts(matchRow(simulation, "Porto Claro"))).startsWith("Porto Claro|0|1|x|1|1|Real Cerrado"));
        // União Maré, on 19 points, now sits just below Real Cerrado's 20.
        assertStanding(simulation, " 2|União Maré|19|9|6|1|2|15|5");
        assertStanding(simulation, " 4|Porto Claro|13|9|4|1|4|13|2");

        // A click on the home name adds a home goal, 0 x 1 becoming 1 x 1. Real Cerrado falls back
        // from 20 to 18 points but keeps its 19 goals, and Porto Claro gains a point and a goal,
        // 13 becoming 14.
        matchRow(simulation, "Porto Claro").findViewById(R.id.timeMandanteName).performClick(); // 1 x 1
        assertStanding(simulation, " 2|Real Cerrado|18|9|5|3|1|19|8");
        assertStanding(simulation, " 4|Porto Claro|14|9|4|2|3|14|3");

        // A long click resets the step, and both rows return to the copied standings without the
        // live match.
        matchRow(simulation, "Porto Claro").performLongClick(); // reset
        assertStanding(simulation, " 2|Real Cerrado|17|8|5|2|1|18|8");
        assertStanding(simulation, " 4|Porto Claro|13|8|4|1|3|13|3");
    }

    @Test
    public void erasingASimulation() {
        openSimulation();
        // Robolectric only records the start of the manage screen, so the activity is built from
        // the recorded intent.
        main.findViewById(R.id.simulationsTextView).performClick();
        ManageKampsActivity list = Robolectric.buildActivity(ManageKampsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View simulations = null;
        // The page whose arguments set SHOW_SIMULADOR is the simulations page. If no page sets it,
        // simulations stays null.
        for (Fragment page : list.getSupportFragmentManager().getFragments()) {
            if (page.requireArguments().getBoolean("SHOW_SIMULADOR")) {
                simulations = page.requireView();
            }
        }
        String name;
        // The row is found by the match label stored on the first KampSimulado. The Realm is
        // closed right after the read.
        try (Realm realm = Realm.getDefaultInstance()) {
            name = realm.where(KampSimulado.class).findFirst().getMatchLabel();
        }

        // A long click opens a confirmation AlertDialog, and its positive button confirms the
        // erase.
        ManageKampsTest.row(simulations.findViewById(R.id.recyclerView), name).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Gives the erase up to 2000 ms for the Realm count to reach 0 before the assertions.
        Screen.settle(2000, () -> count(KampSimulado.class) == 0);

        assertEquals(0, count(KampSimulado.class));
        // With nothing left, the page's only text is its empty message.
        assertEquals(List.of("Nenhuma simulação"), Screen.texts(simulations));
    }

    /** A row of the simulation's round list, by its home or away team. */
    private static View matchRow(MainActivity simulation, String team) {
        // findViewsWithText collects every view whose text contains the team name. Only hits in
        // the home or away name views count, so the team's entry in the standings is skipped.
        ArrayList<View> found = new ArrayList<>();
        simulation.getWindow().getDecorView().findViewsWithText(found, team, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.getId() == R.id.timeMandanteName || view.getId() == R.id.timeVisitanteName) {
                // Climbs from the name view to the direct child of the RecyclerView, which is the
                // whole row.
                while (!(view.getParent() instanceof RecyclerView)) {
                    view = (View) view.getParent();
                }
                return view;
            }
        }
        throw new AssertionError(team);
    }

    /** The team's row on the simulation's standings tab (position, team, P J V E D GP SG), once the step is done. */
    private static void assertStanding(MainActivity simulation, String expected) {
        // The team is the second "|"-separated field, for example "Real Cerrado" from " 2|Real
        // Cerrado|17|8|5|2|1|18|8".
        String team = expected.split("\\|")[1];
        Supplier<String> row = () -> {
            List<String> texts = Screen.texts(simulation.getWindow().getDecorView());
            // The test takes the team's last text in the window as its standings entry. The row is
            // the position just before the name, the name and the seven numbers after it: nine
            // fields.
            int at = texts.lastIndexOf(team);
            return String.join("|", texts.subList(at - 1, at + 8));
        };
        // Waits up to 3000 ms for the recomputed row to match. The assertEquals after it reports
        // both strings if it never does.
        Screen.settle(3000, () -> row.get().equals(expected));
        assertEquals(expected, row.get());
    }

    /**
     * From the start: follows the league, lets the main screen load it and creates a simulation from its menu.
     */
    private MainActivity openSimulation() {
        ActivityController<MainActivity> controller = ManageKampsTest.startAndFollow("Brasileirão");
        main = controller.get();
        // Up to 15000 ms are allowed for the league's phases to be stored before the menu item is
        // clicked.
        Screen.settle(15000, () -> count(Phase.class) > 0);
        shadowOf(main).clickMenuItem(R.id.menu_create_new_simulacao);
        // peekNextStartedActivity checks for the started intent without taking it;
        // getNextStartedActivity takes it below.
        Screen.settle(5000, () -> shadowOf(main).peekNextStartedActivity() != null);
        // The creating activity is stopped before the new one is built, as on a real switch, and
        // stays in main for erasingASimulation.
        controller.pause().stop();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static long count(Class<? extends io.realm.RealmObject> type) {
        // Each call opens its own Realm and closes it through try-with-resources.
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(type).count();
        }
    }
}
