/*
 * Supplies a MatchListPresenter from thirteen dependencies. The constructor stores the
 * ScreenModule and thirteen providers unchanged. get() resolves each provider and passes the
 * values to the static providePresenter, which hands them to the module's createFeed and
 * null-checks the result. The factory holds only these final fields, so it can be reused, and each
 * get() resolves all thirteen providers again.
 */
package com.solranor.kamps.component;

import android.content.Context;
import app.analytics.AnalyticsTracker;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.shortcuts.MatchDateSyncer;
import com.solranor.kamps.shortcuts.TeamLoader;
import com.solranor.kamps.shortcuts.update.RoundRequester;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.database.realm.PhaseRepository;
import com.solranor.kamps.database.realm.SimuladoStepListener;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.match.MatchListPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * providePresenter passes its thirteen dependencies to instance.createFeed in
 * declaration order.
 */
public final class MatchListPresenterFactory implements Factory<MatchListPresenter> {
  private final ScreenModule module;

  /**
   * The field order below matches both the constructor and providePresenter, with connection ahead
   * of context.
   */
  private final Provider<ConnectionManager> connectionProvider;

  private final Provider<Context> contextProvider;

  private final Provider<KampSyncManager> kampSyncManagerProvider;

  /**
   * Supplies the RoundRequester, the fourth dependency.
   */
  private final Provider<RoundRequester> roundRequesterProvider;

  private final Provider<TeamLoader> teamLoaderProvider;

  /**
   * Supplies the MatchDateSyncer, passed between the TeamLoader and the KampStore.
   */
  private final Provider<MatchDateSyncer> matchDateSyncerProvider;

  private final Provider<KampStore> kampStoreProvider;

  private final Provider<PhaseRepository> phaseRepositoryProvider;

  private final Provider<StandingsRepository> standingsRepositoryProvider;

  /**
   * Supplies the MatchRepository. This factory takes four repositories plus the KampStore, and
   * each goes to createFeed in its own parameter slot.
   */
  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<SimuladoStepListener> simuladoStepListenerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * The providers are stored without null checks, so a missing one surfaces only at the first
   * get().
   */
  public MatchListPresenterFactory(ScreenModule module, Provider<ConnectionManager> connectionProvider, Provider<Context> contextProvider, Provider<KampSyncManager> kampSyncManagerProvider, Provider<RoundRequester> roundRequesterProvider, Provider<TeamLoader> teamLoaderProvider, Provider<MatchDateSyncer> matchDateSyncerProvider, Provider<KampStore> kampStoreProvider, Provider<PhaseRepository> phaseRepositoryProvider, Provider<StandingsRepository> standingsRepositoryProvider, Provider<MatchRepository> matchRepositoryProvider, Provider<SimuladoStepListener> simuladoStepListenerProvider, Provider<AppPreferences> preferencesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.connectionProvider = connectionProvider;
    this.contextProvider = contextProvider;
    this.kampSyncManagerProvider = kampSyncManagerProvider;
    this.roundRequesterProvider = roundRequesterProvider;
    this.teamLoaderProvider = teamLoaderProvider;
    this.matchDateSyncerProvider = matchDateSyncerProvider;
    this.kampStoreProvider = kampStoreProvider;
    this.phaseRepositoryProvider = phaseRepositoryProvider;
    this.standingsRepositoryProvider = standingsRepositoryProvider;
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.simuladoStepListenerProvider = simuladoStepListenerProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Here connection comes before context, following createFeed's parameter list. A null presenter
   * from createFeed throws NullPointerException instead of being returned.
   */
  public static MatchListPresenter providePresenter(
      ScreenModule instance,
      ConnectionManager connection,
      Context context,
      KampSyncManager kampSyncManager,
      RoundRequester roundRequester,
      TeamLoader teamLoader,
      MatchDateSyncer matchDateSyncer,
      KampStore kampStore,
      PhaseRepository phaseRepository,
      StandingsRepository standingsRepository,
      MatchRepository matchRepository,
      SimuladoStepListener simuladoStepListener,
      AppPreferences preferences,
      AnalyticsTracker analyticsTracker) {
    // The presenter is kept in a local so the null check below can run before it is returned.
    MatchListPresenter matchList =
        instance.createFeed(
            connection,
            context,
            kampSyncManager,
            roundRequester,
            teamLoader,
            matchDateSyncer,
            kampStore,
            phaseRepository,
            standingsRepository,
            matchRepository,
            simuladoStepListener,
            preferences,
            analyticsTracker);
    // The value returned by checkNotNull is discarded; the call matters only for its throw when
    // matchList is null.
    Preconditions.checkNotNull(matchList, "Cannot return null from a non-@Nullable @Provides method");
    return matchList;
  }

  /**
   * Each call builds a presenter from freshly resolved dependencies; whether two presenters share
   * an object depends on each provider's scope.
   */
  @Override
  public MatchListPresenter get() {
    // Arguments are evaluated left to right, so the connection provider runs first and the
    // analytics provider last. The thirteen types are all distinct, so a misplaced argument would
    // fail to compile rather than pass the wrong object.
    return providePresenter(module, connectionProvider.get(), contextProvider.get(), kampSyncManagerProvider.get(), roundRequesterProvider.get(), teamLoaderProvider.get(), matchDateSyncerProvider.get(), kampStoreProvider.get(), phaseRepositoryProvider.get(), standingsRepositoryProvider.get(), matchRepositoryProvider.get(), simuladoStepListenerProvider.get(), preferencesProvider.get(), analyticsTrackerProvider.get());
  }
}
