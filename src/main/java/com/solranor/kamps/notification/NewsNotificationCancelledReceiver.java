/*
 * Handles the broadcast from a news notification's action. It records the last news show date,
 * turns off news in notifications, then cancels the notification whose ID the intent carries.
 * createCancelIntent builds that broadcast, and onReceive injects the repository and reads it
 * back.
 */
package com.solranor.kamps.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solranor.kamps.MyApp;
import com.solranor.kamps.persistence.room.config.ConfigRepository;

import javax.inject.Inject;

public class NewsNotificationCancelledReceiver extends BroadcastReceiver {

    public static PendingIntent createCancelIntent(Context context, int notificationId) {
        Intent cancelIntent = new Intent(context, NewsNotificationCancelledReceiver.class);
        // The ID travels as a String and is parsed back in onReceive; a value that does not parse
        // is logged rather than thrown.
        cancelIntent.putExtra(EXTRA_NOTIFICATION_ID, String.valueOf(notificationId));

        // Using the notification ID as the request code keeps one PendingIntent per notification,
        // because extras alone do not make two PendingIntents distinct.
        return PendingIntent.getBroadcast(context.getApplicationContext(),
                notificationId, cancelIntent, 0);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((MyApp) context.getApplicationContext()).getApplicationComponent().inject(this);

        // Both writes block until done and hand back a failure as a returned Throwable instead of
        // throwing, so the second write still runs when the first fails.
        Throwable throwable1 = newsRepository.updateLastNewsShowDate().blockingGet();
        Throwable throwable2 = newsRepository.setShowNewsInNotification(false).blockingGet();

        if (throwable1 != null) {
            timber.log.Timber.e(throwable1);
        }

        if (throwable2 != null) {
            timber.log.Timber.e(throwable2);
        }

        String notificationId = intent.getStringExtra(NewsNotificationCancelledReceiver.EXTRA_NOTIFICATION_ID);
        try {
            int notificationIdNumber = Integer.parseInt(notificationId);
            if (notificationIdNumber != -1) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.cancel(notificationIdNumber);
                }
            }
        }catch(NumberFormatException e){
            timber.log.Timber.e("Not able to parse notificationId: %s", notificationId);
        }
    }

    @Inject ConfigRepository newsRepository;

    private static final String EXTRA_NOTIFICATION_ID = "com.solranor.kamps.NOTIFICATION_ID";
}
