/*
 * Feeds push payloads to a MyMessagingService built by Robolectric and reads what the shadow
 * NotificationManager holds afterwards. For news, it posts the notification through the service's
 * helper, then fires its delete intent and first action. Each step's effect on the news
 * repository, read through a freshly injected cancel receiver, is checked.
 */
package com.solranor.kamps.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.firebase.messaging.RemoteMessage;
import com.solranor.core.data.News;
import com.solranor.kamps.MyApp;

import io.realm.Realm;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Push messages and the news notification's actions, through MyMessagingService and the receivers. */
@RunWith(AndroidJUnit4.class)
public class PushMessageTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final NotificationManager notifications = context.getSystemService(NotificationManager.class);
    private MyMessagingService service;

    @Before
    public void createService() {
        // The service goes through create() before the app component injects it, so the tests use
        // an instance whose lifecycle has already started.
        service = Robolectric.buildService(MyMessagingService.class).create().get();
        ((MyApp) context).getApplicationComponent().inject(service);
    }

    /** Firebase calls onMessageReceived on a background thread. */
    private void push(String... keyValues) throws Exception {
        RemoteMessage.Builder message = new RemoteMessage.Builder("kamps");
        // Arguments alternate key then value, so ("type", "standardNotification") adds one data
        // entry; an odd count throws on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            message.addData(keyValues[i], keyValues[i + 1]);
        }
        // get() blocks until the call returns and rethrows its failure wrapped in
        // ExecutionException, so the assertions run only after posting.
        Executors.newSingleThreadExecutor().submit(() -> service.onMessageReceived(message.build())).get();
    }

    @Test
    public void standardNotificationPushIsPosted() throws Exception {
        push("type", "standardNotification", "title", "Kamps", "message", "Nova versão disponível");

        // The notification is looked up under the hashCode of its message text, so the lookup also
        // checks the id the service chose.
        Notification posted = shadowOf(notifications).getNotification("Nova versão disponível".hashCode());
        assertEquals("Kamps", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Nova versão disponível", posted.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void newsNotificationActionsRunTheirReceivers() throws Exception {
        try (Realm realm = Realm.getDefaultInstance()) {
            // One news item is stored first, so the helper has something to post.
            realm.executeTransaction(r -> r.copyToRealm(new News("Aurora vence o clássico", "", "https://globoesporte.globo.com/n", null, "", new Date())));
        }
        // posted as the sync worker posts it, off the main thread
        Executors.newSingleThreadExecutor().submit(() -> service.notificationHelper.postNewsNotification(context)).get();
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        Notification news = posted.get(0);
        NewsNotificationCancelledReceiver receiver = new NewsNotificationCancelledReceiver();
        ((MyApp) context).getApplicationComponent().inject(receiver);
        // The stored timestamp is read right after posting; the 10 ms sleep makes a later Date
        // differ at millisecond resolution, so after() can pass.
        Date postedAt = receiver.newsRepository.getLastNewsShowInNotification().blockingGet();
        Thread.sleep(10);

        news.deleteIntent.send();
        // PendingIntent.send delivers the broadcast through the main looper, and idle() runs it
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(receiver.newsRepository.getLastNewsShowInNotification().blockingGet().after(postedAt));
        // Dismissing only advances the timestamp; news notifications stay enabled.
        assertTrue(receiver.newsRepository.getShowNewsInNotification().blockingGet());

        // The first action switches news notifications off and also removes the posted
        // notification, leaving none.
        news.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(receiver.newsRepository.getShowNewsInNotification().blockingGet());
        assertEquals(0, shadowOf(notifications).size());
    }
}
