/*
 * Supplies a MatchDetailPresenter from ten dependencies. The constructor stores the ScreenModule
 * and ten providers. get() resolves every provider and passes the values to the static
 * providePresenter, which calls createMatchDetail and null-checks the result. The fields are all
 * final and set once, so the factory can serve repeated get() calls, and each call resolves all
 * ten providers again.
 */
package com.solranor.kamps.component;

import android.content.Context;
import app.analytics.AnalyticsTracker;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.persistence.room.followMatch.FollowMatchRepository;
import com.solranor.kamps.shortcuts.AdsController;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;
import com.solranor.kamps.shortcuts.TeamMatchFilter;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.view.matchDetail.MatchDetailPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * providePresenter passes every dependency to
 * instance.createMatchDetail in the same order.
 */
public final class MatchDetailPresenterFactory implements Factory<MatchDetailPresenter> {
  private final ScreenModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConnectionManager> connectionProvider;

  /**
   * Despite its name, this provider supplies a TeamMatchFilter, passed as the third dependency.
   */
  private final Provider<TeamMatchFilter> spotlightProvider;

  /**
   * Supplies the MatchRepository that fills createMatchDetail's matchDb slot.
   */
  private final Provider<MatchRepository> matchDbProvider;

  /**
   * Supplies the FollowMatchRepository, passed to the module as its following argument.
   */
  private final Provider<FollowMatchRepository> followingProvider;

  /**
   * Supplies the StandingsRepository, passed as leagueDb.
   */
  private final Provider<StandingsRepository> leagueDbProvider;

  private final Provider<AdsController> adsProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<MatchLanceUpdater> matchLanceUpdaterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Nothing is resolved or checked here; a null provider shows up only as a NullPointerException
   * during get().
   */
  public MatchDetailPresenterFactory(ScreenModule module, Provider<Context> contextProvider, Provider<ConnectionManager> connectionProvider, Provider<TeamMatchFilter> spotlightProvider, Provider<MatchRepository> matchDbProvider, Provider<FollowMatchRepository> followingProvider, Provider<StandingsRepository> leagueDbProvider, Provider<AdsController> adsProvider, Provider<AppPreferences> preferencesProvider, Provider<MatchLanceUpdater> matchLanceUpdaterProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.connectionProvider = connectionProvider;
    this.spotlightProvider = spotlightProvider;
    this.matchDbProvider = matchDbProvider;
    this.followingProvider = followingProvider;
    this.leagueDbProvider = leagueDbProvider;
    this.adsProvider = adsProvider;
    this.preferencesProvider = preferencesProvider;
    this.matchLanceUpdaterProvider = matchLanceUpdaterProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * If createMatchDetail returns null, NullPointerException is thrown with the message below, so
   * callers always get a non-null presenter.
   */
  public static MatchDetailPresenter providePresenter(
      ScreenModule instance,
      Context context,
      ConnectionManager connection,
      TeamMatchFilter spotlight,
      MatchRepository matchDb,
      FollowMatchRepository following,
      StandingsRepository leagueDb,
      AdsController ads,
      AppPreferences preferences,
      MatchLanceUpdater matchLanceUpdater,
      AnalyticsTracker analyticsTracker) {
    // The presenter is kept in a local so it can be null-checked before being returned.
    MatchDetailPresenter matchDetail =
        instance.createMatchDetail(
            context,
            connection,
            spotlight,
            matchDb,
            following,
            leagueDb,
            ads,
            preferences,
            matchLanceUpdater,
            analyticsTracker);
    // The return value of checkNotNull is unused here; its only effect is the throw, and only a
    // non-null matchDetail reaches the next line.
    Preconditions.checkNotNull(matchDetail, "Cannot return null from a non-@Nullable @Provides method");
    return matchDetail;
  }

  @Override
  public MatchDetailPresenter get() {
    // Providers run left to right, context first and analytics tracker last. All ten dependency
    // types differ, so an argument in the wrong place would not compile.
    return providePresenter(module, contextProvider.get(), connectionProvider.get(), spotlightProvider.get(), matchDbProvider.get(), followingProvider.get(), leagueDbProvider.get(), adsProvider.get(), preferencesProvider.get(), matchLanceUpdaterProvider.get(), analyticsTrackerProvider.get());
  }
}
