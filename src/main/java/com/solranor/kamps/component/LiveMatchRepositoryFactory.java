/*
 * Supplies a MatchLanceUpdater by resolving twelve Providers and forwarding their values to
 * LiveMatchModule2.provideLiveMatchController. Among its inputs are the MatchDateSyncer type that
 * ClubRepositoryFactory builds and the NotificationHelper type that LocalStoreFactory builds, so
 * those bindings sit below this one. The MatchLanceUpdater it yields is consumed by
 * SquadRepositoryFactory and by several ScreenModule presenters. get() only resolves Providers, in
 * constructor order. The static provideLiveMatchRepository makes the module call and applies the
 * null check.
 */
package com.solranor.kamps.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import com.solranor.core.data.liveMatch.LiveMatchModel;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.network.GloboesporteApi;
import com.solranor.kamps.persistence.room.followMatch.FollowMatchRepository;
import com.solranor.kamps.notification.NotificationTopicManager;
import com.solranor.kamps.shortcuts.MatchDateSyncer;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;
import com.solranor.kamps.shortcuts.NotificationHelper;
import com.solranor.kamps.storage.preferences.AppPreferences;

public final class LiveMatchRepositoryFactory implements Factory<MatchLanceUpdater> {
    private final LiveMatchModule2 module;

    private final Provider<Context> contextProvider;

    private final Provider<LiveMatchModel> liveMatchModelProvider;

    /**
     * Supplies the network-package MatchRepository. The database.realm MatchRepository comes from
     * liveServiceProvider.
     */
    private final Provider<com.solranor.kamps.network.MatchRepository> appSettingsProvider;

    /**
     * Despite the name, this provides the network-package API type, which is the fourth argument
     * to the module.
     */
    private final Provider<GloboesporteApi> userPrefsProvider;

    /**
     * Provides AppPreferences, not a resource type.
     */
    private final Provider<AppPreferences> resourceProvider;

    /**
     * Provides the MatchDateSyncer type that ClubRepositoryFactory builds.
     */
    private final Provider<MatchDateSyncer> clubRepositoryProvider;

    private final Provider<StandingsRepository> settingsServiceProvider;

    private final Provider<MatchRepository> liveServiceProvider;

    private final Provider<FollowMatchRepository> matchDaoProvider;

    /**
     * Provides a NotificationTopicManager. The NotificationHelper arrives separately through
     * localStoreProvider.
     */
    private final Provider<NotificationTopicManager> notificationHelperProvider;

    /**
     * Provides the AnalyticsTracker, despite the executor-style name.
     */
    private final Provider<AnalyticsTracker> appExecutorsProvider;

    /**
     * Provides the NotificationHelper type that LocalStoreFactory builds.
     */
    private final Provider<NotificationHelper> localStoreProvider;

    public LiveMatchRepositoryFactory(LiveMatchModule2 module, Provider<Context> contextProvider, Provider<LiveMatchModel> liveMatchModelProvider, Provider<com.solranor.kamps.network.MatchRepository> appSettingsProvider, Provider<GloboesporteApi> userPrefsProvider, Provider<AppPreferences> resourceProvider, Provider<MatchDateSyncer> clubRepositoryProvider, Provider<StandingsRepository> settingsServiceProvider, Provider<MatchRepository> liveServiceProvider, Provider<FollowMatchRepository> matchDaoProvider, Provider<NotificationTopicManager> notificationHelperProvider, Provider<AnalyticsTracker> appExecutorsProvider, Provider<NotificationHelper> localStoreProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.liveMatchModelProvider = liveMatchModelProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.userPrefsProvider = userPrefsProvider;
        this.resourceProvider = resourceProvider;
        this.clubRepositoryProvider = clubRepositoryProvider;
        this.settingsServiceProvider = settingsServiceProvider;
        this.liveServiceProvider = liveServiceProvider;
        this.matchDaoProvider = matchDaoProvider;
        this.notificationHelperProvider = notificationHelperProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.localStoreProvider = localStoreProvider;
    }

    public static LiveMatchRepositoryFactory create(LiveMatchModule2 module, Provider<Context> contextProvider, Provider<LiveMatchModel> liveMatchModelProvider, Provider<com.solranor.kamps.network.MatchRepository> appSettingsProvider, Provider<GloboesporteApi> userPrefsProvider, Provider<AppPreferences> resourceProvider, Provider<MatchDateSyncer> clubRepositoryProvider, Provider<StandingsRepository> settingsServiceProvider, Provider<MatchRepository> liveServiceProvider, Provider<FollowMatchRepository> matchDaoProvider, Provider<NotificationTopicManager> notificationHelperProvider, Provider<AnalyticsTracker> appExecutorsProvider, Provider<NotificationHelper> localStoreProvider) {
        return new LiveMatchRepositoryFactory(module, contextProvider, liveMatchModelProvider, appSettingsProvider, userPrefsProvider, resourceProvider, clubRepositoryProvider, settingsServiceProvider, liveServiceProvider, matchDaoProvider, notificationHelperProvider, appExecutorsProvider, localStoreProvider);
    }

    public static MatchLanceUpdater provideLiveMatchRepository(LiveMatchModule2 module, Context context, LiveMatchModel liveMatchModel, com.solranor.kamps.network.MatchRepository appSettings, GloboesporteApi userPrefs, AppPreferences resource, MatchDateSyncer clubRepository, StandingsRepository settingsService, MatchRepository liveService, FollowMatchRepository matchDao, NotificationTopicManager notificationHelper, AnalyticsTracker appExecutors, NotificationHelper localStore) {
        // Arguments must follow provideLiveMatchController's parameter order. Many parameter names
        // do not match their types, so check types, not names, when editing. A null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideLiveMatchController(context, liveMatchModel, appSettings, userPrefs, resource, clubRepository, settingsService, liveService, matchDao, notificationHelper, appExecutors, localStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MatchLanceUpdater get() {
        // Every call pulls all twelve dependencies again, left to right, and builds a new result
        // through the module; nothing is cached here.
        return provideLiveMatchRepository(this.module, this.contextProvider.get(), this.liveMatchModelProvider.get(), this.appSettingsProvider.get(), this.userPrefsProvider.get(), this.resourceProvider.get(), this.clubRepositoryProvider.get(), this.settingsServiceProvider.get(), this.liveServiceProvider.get(), this.matchDaoProvider.get(), this.notificationHelperProvider.get(), this.appExecutorsProvider.get(), this.localStoreProvider.get());
    }
}
