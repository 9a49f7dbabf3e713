/*
 * When a news notification is dismissed, injects the repository and records the last news show
 * date, blocking until the write finishes and logging any returned error.
 */
package com.solranor.kamps.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solranor.kamps.MyApp;
import com.solranor.kamps.persistence.room.config.ConfigRepository;

import javax.inject.Inject;

public class NewsNotificationDismissedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ((MyApp) context.getApplicationContext()).getApplicationComponent().inject(this);

        // Unlike the cancel receiver, this leaves the show-news-in-notification setting unchanged.
        Throwable t = newsRepository.updateLastNewsShowDate().blockingGet();
        if (t != null) {
            timber.log.Timber.e(t);
        }
    }

    @Inject ConfigRepository newsRepository;
}
