package com.solranor.kamps.matchdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;
import com.solranor.core.data.Kamp;
import com.solranor.core.data.Match;
import com.solranor.kamps.R;
import com.solranor.kamps.notification.MyMessagingService;
import com.solranor.kamps.testing.Screen;
import com.solranor.kamps.testing.WithSite;
import com.solranor.kamps.view.main.MainActivity;
import com.solranor.kamps.view.matchDetail.MatchDetailActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The match screen of round 10 of the stand-in's "Campeonato Brasileiro": Aurora 2x1 Serra Azul (match page with
 * window.lances / window.transmissao) and Porto Claro 1x1 Real Cerrado (legacy mensagens.json and lineup page).
 * The main screen's round list does not show its rows yet, so a match is opened as that list does
 * (MatchDetailActivity.createIntent) once the main screen has synced the championship.
 */
@RunWith(AndroidJUnit4.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MatchDetailTest extends WithSite {

    private static final String TOPIC = "2026-12-16-PortoClaroXRealCerrado";

    private final Context app = ApplicationProvider.getApplicationContext();

    @Before
    public void syncChampionship() {
        Kamp kamp = Realm.getDefaultInstance().where(Kamp.class).equalTo("name", "Campeonato Brasileiro").findFirst();
        Robolectric.buildActivity(MainActivity.class, MainActivity.createIntentForKamp(app, kamp)).setup();
        // round 3 holds the earlier Serra Azul 4 x 2 Aurora that the head-to-head page lists; the round thread
        // fetches it after round 10
        assertTrue(Screen.settle(20000, () -> match("Aurora") != null && match("Porto Claro") != null
                && Realm.getDefaultInstance().where(Match.class).equalTo("rodada", 3).count() > 0));
    }

    @Test
    public void showsPlaysLineupsComparatorAndHeadToHeadOfBothFeeds() throws Exception {
        MatchDetailActivity aurora = open("Aurora", "Cartão vermelho: Douglas Serrano é expulso após falta dura.");
        assertShows(texts(aurora), "Lances", "Escalação", "Comparador", "Jogos",
                "442", "433", "Ítalo Bento", "Reservas", "Posição", "26.7", "33.3");
        // long press on the match row shares it
        ((RecyclerView) aurora.findViewById(R.id.recyclerView)).getChildAt(0).performLongClick();
        assertTrue(shadowOf(aurora).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).contains("Aurora x Serra Azul"));
        // long press on the first play, below the list's header row, shares that play
        ListView plays = aurora.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0")
                .getView().findViewById(android.R.id.list);
        plays.getChildAt(plays.getHeaderViewsCount()).performLongClick();
        assertEquals("POS - Fim de jogo: Aurora 2 x 1 Serra Azul.", shadowOf(aurora).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        // the head-to-head page lists the earlier 4 x 2; its row opens that match
        View headToHead = aurora.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":3").getView();
        RecyclerView list = headToHead.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("Serra Azul", "4", "x", "2", "Aurora"), Screen.texts(list.getChildAt(0)).subList(0, 5));
        list.getChildAt(0).performClick();
        assertEquals("Serra Azul", shadowOf(aurora).getNextStartedActivity().getStringExtra("HOME_TEAM_NAME"));
        // the menu switches the line-up to the pitch and keeps the screen on; both choices are saved
        ((ViewPager) aurora.findViewById(R.id.viewPager)).setCurrentItem(1);
        Screen.settle(200);
        shadowOf(aurora).clickMenuItem(R.id.menu_item_change_escalacao_type);
        shadowOf(aurora).clickMenuItem(R.id.menu_keep_screen_on);

        MatchDetailActivity porto = open("Porto Claro", "GOL: Cristian Mota empata de cabeça.");
        List<String> texts = texts(porto);
        // on the pitch the substitute stands in for the player he replaced, and there is no list header
        assertShows(texts, "Cristian Mota", "Chicão", "51.9", "66.7");
        assertFalse(texts.contains("Danilo Rezende") || texts.contains("4-4-2"));
        assertTrue((porto.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void followPushAndUnfollowFromTheNotificationAndTheMenu() throws Exception {
        MatchDetailActivity porto = open("Porto Claro", "GOL: Cristian Mota empata de cabeça.");
        MenuItem follow = shadowOf(porto).getOptionsMenu().findItem(R.id.menu_follow_match);
        assertEquals("Seguir jogo", follow.getTitle().toString());
        shadowOf(porto).clickMenuItem(R.id.menu_follow_match);
        assertEquals("Deixar de seguir jogo", follow.getTitle().toString());
        assertTrue(lastTopicLog().startsWith("Subscribed to topic " + TOPIC));

        // a live score pushed on the match's topic posts its notification, unless it is the stored score (1 x 1);
        // the notification's action unfollows
        pushScore("1", "1");
        assertNull(matchNotification());
        pushScore("2", "1");
        Notification notification = matchNotification();
        assertEquals("Porto Claro [2] X 1 Real Cerrado", notification.extras.getString(Notification.EXTRA_TITLE));
        notification.actions[0].actionIntent.send();
        Screen.settle(300);
        assertNull(matchNotification());
        assertEquals("Seguir jogo", follow.getTitle().toString());
        assertTrue(lastTopicLog().startsWith("Unsubscribed from topic " + TOPIC));

        shadowOf(porto).clickMenuItem(R.id.menu_follow_match);
        shadowOf(porto).clickMenuItem(R.id.menu_follow_match);
        assertEquals("Seguir jogo", follow.getTitle().toString());
        assertTrue(lastTopicLog().startsWith("Unsubscribed from topic " + TOPIC));
    }

    private static Match match(String homeTeam) {
        Realm realm = Realm.getDefaultInstance();
        for (Match match : realm.where(Match.class).findAll()) {
            if (match.getHomeTeamValue() != null && homeTeam.equals(match.getHomeTeamValue().getName())) {
                return realm.copyFromRealm(match);
            }
        }
        return null;
    }

    /**
     * Opens the match as the round list does and waits for the play shown first. The connectivity broadcast loads
     * the match at once, but here the stand-in can answer before the tabs are laid out, and a tab that misses the
     * answer waits for the next minute's refresh: the minute tick is sent once they are.
     */
    private MatchDetailActivity open(String homeTeam, String firstPlay) {
        MatchDetailActivity activity = Robolectric.buildActivity(MatchDetailActivity.class,
                MatchDetailActivity.createIntent(app, match(homeTeam))).setup().get();
        Screen.settle(300);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        assertTrue(Screen.settle(10000, () -> texts(activity).contains(firstPlay)));
        return activity;
    }

    private static void pushScore(String home, String away) {
        Robolectric.setupService(MyMessagingService.class).onMessageReceived(new RemoteMessage.Builder(TOPIC)
                .addData("type", "liveMatch").addData("topic", TOPIC)
                .addData("PLACAR_MANDANTE", home).addData("PLACAR_VISITANTE", away).build());
    }

    private Notification matchNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (notification.extras.getString(Notification.EXTRA_TITLE, "").startsWith("Porto Claro")) {
                return notification;
            }
        }
        return null;
    }

    private static void assertShows(List<String> texts, String... expected) {
        List<String> missing = new ArrayList<>(Arrays.asList(expected));
        missing.removeAll(texts);
        assertTrue("missing " + missing + " in " + texts, missing.isEmpty());
    }

    private static List<String> texts(Activity activity) {
        return Screen.texts(activity.getWindow().getDecorView());
    }

    /** The Firebase Messaging stand-in logs each topic change with the topics subscribed. */
    private static String lastTopicLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseMessaging");
        return logs.get(logs.size() - 1).msg;
    }
}
