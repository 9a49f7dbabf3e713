/*
 * Supplies a NotificationHelper by passing a Context, a NewsRepository, a ConfigRepository and a
 * TeamMatchFilter to LiveMatchModule2.provideLiveMatchRepository. The TeamMatchFilter is the type
 * MatchRepositoryFactory builds from a StandingsRepository, so that binding must resolve before
 * this one. As in the sibling factories, get() only resolves Providers, and the static
 * provideLocalStore makes the module call and applies the null check.
 */
package com.solranor.kamps.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.solranor.kamps.database.realm.NewsRepository;
import com.solranor.kamps.persistence.room.config.ConfigRepository;
import com.solranor.kamps.shortcuts.NotificationHelper;
import com.solranor.kamps.shortcuts.TeamMatchFilter;

/**
 * Builds the NotificationHelper through LiveMatchModule2.provideLiveMatchRepository.
 * LiveMatchRepositoryFactory in turn needs a NotificationHelper, so the TeamMatchFilter used here
 * must not depend back on MatchLanceUpdater, or the bindings form a cycle.
 */
public final class LocalStoreFactory implements Factory<NotificationHelper> {
    private final LiveMatchModule2 module;

    private final Provider<Context> contextProvider;

    /**
     * Named as a database service, but it provides a NewsRepository, which is the second module
     * argument.
     */
    private final Provider<NewsRepository> databaseServiceProvider;

    /**
     * Provides the ConfigRepository, which is the third module argument.
     */
    private final Provider<ConfigRepository> appDatabaseProvider;

    /**
     * Provides a TeamMatchFilter, not a repository, despite the field name.
     */
    private final Provider<TeamMatchFilter> matchRepositoryProvider;

    public LocalStoreFactory(LiveMatchModule2 module, Provider<Context> contextProvider, Provider<NewsRepository> databaseServiceProvider, Provider<ConfigRepository> appDatabaseProvider, Provider<TeamMatchFilter> matchRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.databaseServiceProvider = databaseServiceProvider;
        this.appDatabaseProvider = appDatabaseProvider;
        this.matchRepositoryProvider = matchRepositoryProvider;
    }

    public static LocalStoreFactory create(LiveMatchModule2 module, Provider<Context> contextProvider, Provider<NewsRepository> databaseServiceProvider, Provider<ConfigRepository> appDatabaseProvider, Provider<TeamMatchFilter> matchRepositoryProvider) {
        return new LocalStoreFactory(module, contextProvider, databaseServiceProvider, appDatabaseProvider, matchRepositoryProvider);
    }

    public static NotificationHelper provideLocalStore(LiveMatchModule2 module, Context context, NewsRepository databaseService, ConfigRepository appDatabase, TeamMatchFilter matchRepository) {
        // A null from provideLiveMatchRepository throws NullPointerException here instead of
        // reaching LiveMatchRepositoryFactory.
        return Preconditions.checkNotNull(module.provideLiveMatchRepository(context, databaseService, appDatabase, matchRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NotificationHelper get() {
        // Resolves all four Providers on each call and asks the module again; nothing is cached.
        return provideLocalStore(this.module, this.contextProvider.get(), this.databaseServiceProvider.get(), this.appDatabaseProvider.get(), this.matchRepositoryProvider.get());
    }
}
