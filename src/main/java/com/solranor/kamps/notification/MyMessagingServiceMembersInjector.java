/*
 * Fills MyMessagingService's two injected fields, the match updater and the notification helper,
 * from providers given at construction; injectMembers draws one value from each provider per call
 * and routes it through the matching static setter.
 */
package com.solranor.kamps.notification;

import com.solranor.kamps.shortcuts.MatchLanceUpdater;
import com.solranor.kamps.shortcuts.NotificationHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyMessagingServiceMembersInjector implements MembersInjector<MyMessagingService> {
    @Override
    public void injectMembers(MyMessagingService instance) {
        injectMessageHandler(instance, messageHandler.get());
        injectNotificationSender(instance, notificationSender.get());
    }

    /**
     * Writes the field directly, so matchLanceUpdater must stay non-private and in this package.
     */
    public static void injectMessageHandler(
            MyMessagingService instance, MatchLanceUpdater messageHandler) {
        instance.matchLanceUpdater = messageHandler;
    }

    /**
     * The same direct field write as above, for notificationHelper.
     */
    public static void injectNotificationSender(
            MyMessagingService instance, NotificationHelper notificationSender) {
        instance.notificationHelper = notificationSender;
    }

    private final Provider<MatchLanceUpdater> messageHandler;

    private final Provider<NotificationHelper> notificationSender;

    public MyMessagingServiceMembersInjector(
            Provider<MatchLanceUpdater> messageHandler, Provider<NotificationHelper> notificationSender) {
        this.messageHandler = messageHandler;
        this.notificationSender = notificationSender;
    }
}
