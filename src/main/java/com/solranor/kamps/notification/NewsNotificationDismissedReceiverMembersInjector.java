/*
 * Supplies the receiver's ConfigRepository field: injectMembers takes one value from the provider
 * per call and passes it to the static setter, which writes the field directly.
 */
package com.solranor.kamps.notification;

import com.solranor.kamps.persistence.room.config.ConfigRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NewsNotificationDismissedReceiverMembersInjector implements MembersInjector<NewsNotificationDismissedReceiver> {
    @Override
    public void injectMembers(NewsNotificationDismissedReceiver instance) {
        injectRepository(instance, repository.get());
    }

    public static void injectRepository(
            NewsNotificationDismissedReceiver instance, ConfigRepository repository) {
        // A direct field write, so newsRepository must stay non-private and in this package.
        instance.newsRepository = repository;
    }

    private final Provider<ConfigRepository> repository;

    public NewsNotificationDismissedReceiverMembersInjector(
            Provider<ConfigRepository> repository) {
        this.repository = repository;
    }
}
