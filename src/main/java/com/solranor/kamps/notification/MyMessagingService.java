/*
 * Handles incoming push messages by the "type" entry in their data. Live match messages pass their
 * topic and both scores to the match updater. Standard messages are shown as a notification
 * through the helper. The injected fields are filled from the application component each time a
 * message arrives, and a token refresh is only logged.
 */
package com.solranor.kamps.notification;

import com.solranor.kamps.MyApp;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;
import com.solranor.kamps.shortcuts.NotificationHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

public class MyMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        ((MyApp) getApplicationContext()).getApplicationComponent().inject(this);

        timber.log.Timber.d("Received push: %s", remoteMessage);

        // Matching ignores case, so "LIVEMATCH" also counts; a non-null type that is neither value
        // passes both branches and is dropped without a log.
        String type = remoteMessage.getData().get("type");
        if(type != null) {
            if (type.equalsIgnoreCase("liveMatch")) {
                // Keys missing from the data map come back as null and are passed on unchecked.
                String topic = remoteMessage.getData().get("topic");
                String mandantScore = remoteMessage.getData().get("PLACAR_MANDANTE");
                String visitorScore = remoteMessage.getData().get("PLACAR_VISITANTE");
                matchLanceUpdater.updateScore(topic, mandantScore, visitorScore);
            } else if (type.equalsIgnoreCase("standardNotification")) {
                String title = remoteMessage.getData().get("title");
                String message = remoteMessage.getData().get("message");
                String openApplicationId = remoteMessage.getData().get("openApplicationId");
                notificationHelper.showNotification(getApplicationContext(), title, message, openApplicationId);
            }
        }else{
            timber.log.Timber.e("Empty type");
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        timber.log.Timber.d("Refreshed token");
    }

    @Inject MatchLanceUpdater matchLanceUpdater;
    @Inject NotificationHelper notificationHelper;
}
