/*
 * Supplies a KampSyncManager by resolving eight Providers and passing their values to
 * LiveMatchModule2.provideMatchCoordinator. Its first input is the MatchLanceUpdater type that
 * LiveMatchRepositoryFactory builds, so requesting a KampSyncManager also requests that updater
 * and everything beneath it. The KampSyncManager is in turn injected into several ScreenModule
 * presenters. The static provideSquadRepository makes the module call and applies the null check,
 * while get() only resolves Providers.
 */
package com.solranor.kamps.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import com.solranor.kamps.database.realm.KampQueries;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.network.KampRepository;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;
import com.solranor.kamps.shortcuts.TeamSaver;
import com.solranor.kamps.shortcuts.update.PhaseTaskQueue;

public final class SquadRepositoryFactory implements Factory<KampSyncManager> {
    private final LiveMatchModule2 module;

    /**
     * Supplies the MatchLanceUpdater, which is the first argument to provideMatchCoordinator.
     */
    private final Provider<MatchLanceUpdater> liveMatchRepositoryProvider;

    private final Provider<PhaseTaskQueue> dataSourceProvider;

    private final Provider<TeamSaver> teamRepositoryProvider;

    /**
     * Named as a session store, but it provides the network-package KampRepository.
     */
    private final Provider<KampRepository> sessionStoreProvider;

    /**
     * Provides KampQueries, which is the fifth module argument.
     */
    private final Provider<KampQueries> scheduleServiceProvider;

    /**
     * Provides the database.realm KampStore, despite the remote-API name.
     */
    private final Provider<KampStore> remoteApiProvider;

    private final Provider<StandingsRepository> settingsServiceProvider;

    /**
     * Provides the AnalyticsTracker, as the field of the same name does in
     * LiveMatchRepositoryFactory.
     */
    private final Provider<AnalyticsTracker> appExecutorsProvider;

    public SquadRepositoryFactory(LiveMatchModule2 module, Provider<MatchLanceUpdater> liveMatchRepositoryProvider, Provider<PhaseTaskQueue> dataSourceProvider, Provider<TeamSaver> teamRepositoryProvider, Provider<KampRepository> sessionStoreProvider, Provider<KampQueries> scheduleServiceProvider, Provider<KampStore> remoteApiProvider, Provider<StandingsRepository> settingsServiceProvider, Provider<AnalyticsTracker> appExecutorsProvider) {
        this.module = module;
        this.liveMatchRepositoryProvider = liveMatchRepositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.teamRepositoryProvider = teamRepositoryProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.scheduleServiceProvider = scheduleServiceProvider;
        this.remoteApiProvider = remoteApiProvider;
        this.settingsServiceProvider = settingsServiceProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    public static SquadRepositoryFactory create(LiveMatchModule2 module, Provider<MatchLanceUpdater> liveMatchRepositoryProvider, Provider<PhaseTaskQueue> dataSourceProvider, Provider<TeamSaver> teamRepositoryProvider, Provider<KampRepository> sessionStoreProvider, Provider<KampQueries> scheduleServiceProvider, Provider<KampStore> remoteApiProvider, Provider<StandingsRepository> settingsServiceProvider, Provider<AnalyticsTracker> appExecutorsProvider) {
        return new SquadRepositoryFactory(module, liveMatchRepositoryProvider, dataSourceProvider, teamRepositoryProvider, sessionStoreProvider, scheduleServiceProvider, remoteApiProvider, settingsServiceProvider, appExecutorsProvider);
    }

    public static KampSyncManager provideSquadRepository(LiveMatchModule2 module, MatchLanceUpdater liveMatchRepository, PhaseTaskQueue dataSource, TeamSaver teamRepository, KampRepository sessionStore, KampQueries scheduleService, KampStore remoteApi, StandingsRepository settingsService, AnalyticsTracker appExecutors) {
        // Argument order follows provideMatchCoordinator's parameters, not the field names. A null
        // result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideMatchCoordinator(liveMatchRepository, dataSource, teamRepository, sessionStore, scheduleService, remoteApi, settingsService, appExecutors), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public KampSyncManager get() {
        // Java evaluates arguments left to right, so liveMatchRepositoryProvider is pulled first.
        // Any failure in the live-match chain therefore surfaces before the other seven Providers
        // are touched.
        return provideSquadRepository(this.module, this.liveMatchRepositoryProvider.get(), this.dataSourceProvider.get(), this.teamRepositoryProvider.get(), this.sessionStoreProvider.get(), this.scheduleServiceProvider.get(), this.remoteApiProvider.get(), this.settingsServiceProvider.get(), this.appExecutorsProvider.get());
    }
}
