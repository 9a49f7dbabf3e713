/*
 * Checks what remains after app start-up. The shortcut part needs three dynamic shortcuts, and the
 * team shortcut must take the current team's name and a bitmap icon after a team is stored. The ad
 * part covers AdsController's gates before and after a simulated purchase. Objects created in
 * MyApp.onCreate are read by reflection from the application instance, so the tests work with the
 * same instances the app holds.
 */
package com.solranor.kamps.shortcuts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.solranor.core.data.Team;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.testing.Screen;
import com.solranor.kamps.testing.WithSite;
import com.solranor.kamps.ui.events.EmptyEvent;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.sufficientlysecure.donations.google.util.IabHelper;

/** What MyApp.onCreate starts besides the sync: the donation check, the ad gates and the launcher shortcuts. */
@RunWith(AndroidJUnit4.class)
public class StartServicesTest extends WithSite {

    private final Context context = ApplicationProvider.getApplicationContext();

    /** The object MyApp.onCreate received from the graph for its field of that type. */
    private <T> T started(Class<T> type) throws Exception {
        // A field matches only when its declared type equals the class exactly, so a field typed
        // as a subtype or supertype is skipped.
        for (Field field : MyApp.class.getDeclaredFields()) {
            if (field.getType() == type) {
                field.setAccessible(true);
                // The application context is the MyApp instance itself, so the field is read from
                // it.
                return type.cast(field.get(context));
            }
        }
        // With no field of that type, the AssertionError carries the type as its message.
        throw new AssertionError(type);
    }

    /** The published dynamic shortcuts by id. */
    private Map<String, ShortcutInfo> shortcuts() {
        Map<String, ShortcutInfo> byId = new HashMap<>();
        for (ShortcutInfo shortcut : context.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            // Ids are unique in the map; a repeated id would keep the last shortcut.
            byId.put(shortcut.getId(), shortcut);
        }
        return byId;
    }

    @Test
    public void shortcutsArePublishedAndTheTeamOneGetsItsShield() throws Exception {
        Map<String, ShortcutInfo> published = shortcuts();
        assertEquals(3, published.size());
        assertEquals(context.getString(R.string.matchesToday), published.get("MATCHES_TODAY").getShortLabel().toString());
        assertEquals(context.getString(R.string.simulador), published.get("SIMULATIONS").getShortLabel().toString());
        assertEquals(context.getString(R.string.chooseCurrentTeam), published.get("TEAM").getShortLabel().toString());

        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                Team aurora = new Team("Aurora", "AUR", "https://s.glbimg.com/es/sde/f/organizacoes/2026/12/01/aurora_60x60.png",
                        "https://globoesporte.globo.com/futebol/times/aurora/");
                // Marking the team current should give the team shortcut this team's name.
                aurora.setCurrent(true);
                r.copyToRealm(aurora);
            });
        }
        // After the team is stored, an empty event goes to the default EventBus; the wait below
        // then looks for the new label.
        EventBus.getDefault().post(new EmptyEvent());
        // contentEquals compares against the CharSequence label; a missing TEAM entry would throw
        // here.
        assertTrue(Screen.settle(10000, () -> "Aurora".contentEquals(shortcuts().get("TEAM").getShortLabel())));
        assertEquals(3, shortcuts().size());
        // A bitmap icon, rather than the resource icon, shows the team's shield was applied.
        assertEquals(Icon.TYPE_BITMAP, shortcuts().get("TEAM").getIcon().getType());
    }

    @Test
    public void adsShowOnlyWhenDueAndNeverAfterADonation() throws Exception {
        AdsController ads = started(AdsController.class);
        Screen.settle(500);
        // the donation check at start found nothing purchased and saved that
        assertEquals(Boolean.FALSE, context.getSharedPreferences("com.solranor.kamps.PREFERENCE_FILE_KEY", 0).getAll().get("SAVED_DONATED"));
        assertTrue(ads.adsEnabled());
        assertTrue(ads.isAdDue());

        // Resetting the timer leaves ads enabled but no longer due.
        ads.resetAdTimer();
        assertTrue(ads.shouldShowAds());
        assertFalse(ads.isAdDue());

        // The helper reports this SKU as purchased; the finally block clears the list so later
        // tests see no purchase.
        IabHelper.setPurchasedSkusForTesting("com.solranor.campeonatobrasileiro.donation.3");
        try {
            ads.checkAdsPurchased();
            Screen.settle(500);
            assertFalse(ads.adsEnabled());
        } finally {
            IabHelper.setPurchasedSkusForTesting();
        }
    }
}
