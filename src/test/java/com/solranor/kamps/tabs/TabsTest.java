/*
 * Opens the main screen on one championship through MainScreen and checks its tab pages by the
 * texts they show. The standings tab is checked for its table, phase stepping and column chooser,
 * and the rounds tab for stepping, tapping and holding the previous arrow. Knockout brackets, the
 * scorers list and news opening in the in-app web view are covered too. tab() opens the screen and
 * waits for a page, and page() finds it again by its pager tag after every change. The fixed
 * qualifier sets a 360 by 1000 dp screen, so the texts read do not depend on the default device
 * size.
 */
package com.solranor.kamps.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.solranor.kamps.R;
import com.solranor.kamps.main.MainScreen;
import com.solranor.kamps.testing.Screen;
import com.solranor.kamps.testing.WithSite;
import com.solranor.kamps.view.common.MyWebView;
import com.solranor.kamps.view.main.MainActivity;
import com.solranor.kamps.view.matchDetail.MatchDetailActivity;
import com.solranor.kamps.view.teamDetails.TeamDetailsActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The championship tabs of the main screen, on the stand-in's league and cup. */
@RunWith(AndroidJUnit4.class)
@Config(qualifiers = "w360dp-h1000dp")
public class TabsTest extends WithSite {

    /**
     * Set by tab() and closed after each test; columnChooserSavesTheChoice closes and reopens it
     * mid-test.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void closeScreen() throws Exception {
        MainScreen.close(controller);
    }

    /** Opens the main screen on the championship and waits until the tab at position shows text. */
    private View tab(String kamp, int position, String text) throws Exception {
        controller = MainScreen.open(kamp);
        // page() is checked for null before its texts are read, because the fragment may not exist
        // yet.
        assertTrue(Screen.settle(60000, () -> page(position) != null && Screen.texts(page(position)).contains(text)));
        return page(position);
    }

    private View page(int position) {
        MainActivity main = controller.get();
        Fragment page = main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        // Null both when the fragment is absent and when it has no view yet.
        return page == null ? null : page.getView();
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.recyclerView);
    }

    private Intent started() {
        // Robolectric removes the intent from the started queue, so each call returns the next
        // one.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void standingsShowTheTableInOrderAndStepThroughPhases() throws Exception {
        View standings = tab("Campeonato Brasileiro", 1, "União Maré");
        // Texts are joined with one space, so an empty text between two others shows as a double
        // space: ["a", "", "b"] becomes "a  b".
        String table = String.join(" ", Screen.texts(standings));
        // P J V E D GP SG, as in the site's classificacao JSON
        assertTrue(table, table.contains("Primeira fase ▶ Classificação P J V E D GP SG"
                + "  1 União Maré 19 9 6 1 2 15 5  2 Real Cerrado 18 9 5 3 1 19 8  3 Atlético Ventania 16 9 5 1 3 17 6"
                + "  4 Porto Claro 14 9 4 2 3 14 3  5 Coroados 12 9 3 3 3 12 1  6 Serra Azul 10 10 3 1 6 12 -9"
                + "  7 Aurora 8 10 2 2 6 9 -9  8 Estrela do Vale 7 9 2 1 6 10 -5"));

        // The first child is the top row, whose team goes to team details in the TEAM_NAME extra.
        list(standings).getChildAt(0).performClick();
        Intent team = started();
        assertEquals(TeamDetailsActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("União Maré", team.getStringExtra("TEAM_NAME"));

        // The arrow moves to the next phase, and tapping the phase title brings back the first one
        // and its table.
        standings.findViewById(R.id.nextFase).performClick();
        assertTrue(Screen.settle(20000, () -> Screen.texts(page(1)).contains("Quadrangular final")));
        page(1).findViewById(R.id.fase).performClick();
        assertTrue(Screen.settle(20000, () -> Screen.texts(page(1)).contains("União Maré")));
    }

    @Test
    public void knockoutPhasesShowTheirMatches() throws Exception {
        View standings = tab("Copa do Brasil", 1, "Semifinal");
        assertTrue(String.join(" ", Screen.texts(standings)).contains("Chave 1 Lagoa Seca 0 x 0 Pedra Branca"));
        // The previous arrow moves from the semifinal to the quarter-finals, whose title is the
        // page's first text.
        standings.findViewById(R.id.previousFase).performClick();
        assertTrue(Screen.settle(20000, () -> String.join(" ", Screen.texts(page(1)))
                .contains("Chave 3 Real Cerrado 2 x 2 Campo Alegre")));
        assertEquals("Quartas de final", Screen.texts(page(1)).get(0));
    }

    @Test
    public void roundsSwitchAndOpenTheirMatches() throws Exception {
        View rounds = tab("Campeonato Brasileiro", 0, "10ª rodada");
        assertTrue(String.join(" ", Screen.texts(rounds)).contains("Aurora 2 x 1 Serra Azul"));

        rounds.findViewById(R.id.previousRodada).performClick();
        // A step back shows the previous round; tapping the round title returns to the current
        // one.
        assertTrue(Screen.settle(20000, () -> String.join(" ", Screen.texts(page(0))).contains("9ª rodada ▶ Serra Azul 2 x 0 Porto Claro")));
        page(0).findViewById(R.id.rodada).performClick();
        assertTrue(Screen.settle(20000, () -> String.join(" ", Screen.texts(page(0))).contains("10ª rodada ▶ Aurora 2 x 1")));
        // Tapping the first match row opens match details.
        list(page(0)).getChildAt(0).performClick();
        Intent match = started();
        assertEquals(MatchDetailActivity.class.getName(), match.getComponent().getClassName());

        // held, the arrow steps back round by round until it is let go, with no step more on release
        TextView title = page(0).findViewById(R.id.rodada);
        // While held the arrow keeps stepping, and the label must not change on release.
        Screen.hold(page(0).findViewById(R.id.previousRodada));
        String held = title.getText().toString();
        assertNotEquals("10ª rodada", held);
        Screen.release(page(0).findViewById(R.id.previousRodada));
        assertEquals(held, title.getText().toString());
    }

    @Test
    public void scorersAreRanked() throws Exception {
        View scorers = tab("Campeonato Brasileiro", 3, "Marcos Brito");
        // The whole list is compared, so order, count and every extra text matter.
        assertEquals(List.of("Marcos Brito", "Atacante - Real Cerrado", "8", "Maikon", "Atacante - Porto Claro", "7",
                "Éder Campos", "Atacante - Serra Azul", "6", "Renan Sol", "Atacante - Aurora", "6",
                "Gilson Rocha", "Meia - Porto Claro", "4"), Screen.texts(scorers));
    }

    @Test
    public void newsOpenInTheAppsWebPage() throws Exception {
        View news = tab("Campeonato Brasileiro", 2, "Coroados anuncia reforço para a reta final");
        // The first text on the news page is the top headline.
        assertEquals("Aurora vence Serra Azul de virada e encosta nos líderes", Screen.texts(news).get(0));

        list(news).getChildAt(0).performClick();
        Intent page = started();
        assertEquals(MyWebView.class.getName(), page.getComponent().getClassName());
        // The web screen is built from the started intent, and its web view's last loaded URL must
        // be the article link.
        ActivityController<MyWebView> web = Robolectric.buildActivity(MyWebView.class, page).setup();
        String url = "https://globoesporte.globo.com/futebol/brasileirao-serie-a/noticia/2026/12/aurora-vence-serra-azul.ghtml";
        assertEquals(url, shadowOf((WebView) web.get().findViewById(R.id.webview)).getLastLoadedUrl());
        web.pause().stop().destroy();
    }

    @Test
    public void columnChooserSavesTheChoice() throws Exception {
        View standings = tab("Campeonato Brasileiro", 1, "União Maré");
        standings.findViewById(R.id.headerTabelaClassificacao).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The short settle lets the dialog's list lay out; getChildAt(5) is null until the rows
        // exist.
        Screen.settle(200);
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(5), 5, 5); // golsContra
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.settle(500);
        // The saved choice is read back from preferences.
        assertTrue(MainScreen.preferences().isGoalsConHeader());

        // Closing and reopening shows the choice persists: GC appears between GP and SG, and for
        // the leader 15 scored minus 10 conceded gives the 5 shown.
        MainScreen.close(controller);
        standings = tab("Campeonato Brasileiro", 1, "União Maré");
        assertTrue(String.join(" ", Screen.texts(standings)).contains("P J V E D GP GC SG  1 União Maré 19 9 6 1 2 15 10 5"));
    }
}
