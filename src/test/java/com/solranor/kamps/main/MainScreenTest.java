/*
 * Robolectric tests of the main screen's navigation drawer and its remove-ads menu. Each test
 * opens the screen through MainScreen.open with the championships to follow. It keeps the
 * controller in a field so that the After method can close it. The drawer test switches from the
 * first championship to the second and checks the tabs, title, drawer list, stored current flag
 * and the clock receiver. The ads test calls onRewarded directly and checks the saved time, the ad
 * view and the toast.
 */
package com.solranor.kamps.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.android.gms.ads.reward.RewardItem;
import com.solranor.core.data.Kamp;
import com.solranor.kamps.R;
import com.solranor.kamps.testing.Screen;
import com.solranor.kamps.testing.WithSite;
import com.solranor.kamps.view.main.MainActivity;

import io.realm.Realm;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's drawer and its remove-ads reward. */
@RunWith(AndroidJUnit4.class)
public class MainScreenTest extends WithSite {

    /**
     * Assigned by each test and closed by closeScreen after it.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void closeScreen() throws Exception {
        MainScreen.close(controller);
    }

    @Test
    public void drawerSwitchesTheChampionship() throws Exception {
        controller = MainScreen.open("Campeonato Brasileiro", "Copa do Brasil");
        MainActivity main = controller.get();
        View screen = main.getWindow().getDecorView();
        // Up to 60000 ms are allowed for the first championship's phase to appear on the screen.
        assertTrue(Screen.settle(60000, () -> Screen.texts(screen).contains("Primeira fase")));

        // the header shows the current championship, the list the other followed ones
        RecyclerView drawer = main.findViewById(R.id.drawerRecyclerView);
        // Two championships are followed and one sits in the header, so the list holds exactly one
        // row.
        assertEquals(1, drawer.getAdapter().getItemCount());
        View copa = drawer.getChildAt(0);
        assertEquals(List.of("Copa do Brasil"), Screen.texts(copa));
        // Clicking that row makes Copa do Brasil the current championship.
        copa.performClick();

        // Up to 60000 ms are allowed for the cup's "Semifinal" to appear.
        assertTrue(Screen.settle(60000, () -> Screen.texts(screen).contains("Semifinal")));
        assertEquals("Copa do Brasil", main.getSupportActionBar().getTitle());
        assertTrue(Screen.texts(screen).containsAll(List.of("Chave 1", "Lagoa Seca", "Pedra Branca")));
        // After the switch, the list holds the other championship under its short label.
        assertEquals(List.of("Brasileirão"), Screen.texts(drawer));
        // The switch is also stored: the Kamp with current set in Realm is now the cup.
        assertEquals("Copa do Brasil", Realm.getDefaultInstance().where(Kamp.class).equalTo("current", true).findFirst().getName());
        // the switch restarted the screen's presenter; it still listens to the clock for its syncs
        assertTrue(shadowOf(main.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(receiver -> receiver.intentFilter.hasAction(Intent.ACTION_TIME_TICK)));
    }

    @Test
    public void rewardedVideoRemovesAdsForItsHours() throws Exception {
        controller = MainScreen.open("Campeonato Brasileiro");
        MainActivity main = controller.get();
        // Gives the screen 500 ms before the ad view is checked.
        Screen.settle(500);
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());

        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_remove_ads));
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The first choice in the dialog is the rewarded-video option.
        assertEquals(main.getString(R.string.removeAdsVideo), choices.getAdapter().getItem(0));

        // what the ads SDK calls once the video has been watched
        long before = System.currentTimeMillis();
        main.onRewarded(new RewardItem() {
            @Override public String getType() { return "hours"; }
            @Override public int getAmount() { return 6; }
        });
        long next = MainScreen.preferences().getNextTimeToShowAds();
        assertTrue(next >= before + 6 * 3600_000L && next <= System.currentTimeMillis() + 6 * 3600_000L);
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
        // The success text fills the hour count, 6, into its string resource.
        assertEquals(String.format(main.getString(R.string.removeAdsVideoSuccess), 6), ShadowToast.getTextOfLatestToast());
    }
}
