/*
 * Produces TeamDetailsPresenter objects for injection from eight provided dependencies: a Context,
 * AppPreferences, AdsController, TeamSaver, StandingsRepository, TeamLoader, AppShortcuts and
 * AnalyticsTracker. get() resolves each provider and delegates to the static providePresenter,
 * which asks ScreenModule.createTeamDetails for the presenter and rejects a null result. No
 * presenter is kept between calls, so each get() rebuilds its request from the providers.
 */
package com.solranor.kamps.component;

import android.content.Context;
import app.analytics.AnalyticsTracker;
import com.solranor.kamps.shortcuts.AdsController;
import com.solranor.kamps.shortcuts.AppShortcuts;
import com.solranor.kamps.shortcuts.TeamLoader;
import com.solranor.kamps.shortcuts.TeamSaver;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.view.teamDetails.TeamDetailsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * providePresenter hands eight dependencies to instance.createTeamDetails.
 */
public final class TeamDetailsPresenterFactory implements Factory<TeamDetailsPresenter> {
  private final ScreenModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<AdsController> adsControllerProvider;

  /**
   * Provider of the TeamSaver; despite its field name it fills the TeamSaver slot, the fourth
   * dependency passed to createTeamDetails.
   */
  private final Provider<TeamSaver> notificationalAlteratorProvider;

  private final Provider<StandingsRepository> standingsRepositoryProvider;

  private final Provider<TeamLoader> teamLoaderProvider;

  private final Provider<AppShortcuts> appShortcutsProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Stores the module and the eight providers without reading any of them; resolution happens only
   * in get().
   */
  public TeamDetailsPresenterFactory(ScreenModule module, Provider<Context> contextProvider, Provider<AppPreferences> preferencesProvider, Provider<AdsController> adsControllerProvider, Provider<TeamSaver> notificationalAlteratorProvider, Provider<StandingsRepository> standingsRepositoryProvider, Provider<TeamLoader> teamLoaderProvider, Provider<AppShortcuts> appShortcutsProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.adsControllerProvider = adsControllerProvider;
    this.notificationalAlteratorProvider = notificationalAlteratorProvider;
    this.standingsRepositoryProvider = standingsRepositoryProvider;
    this.teamLoaderProvider = teamLoaderProvider;
    this.appShortcutsProvider = appShortcutsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * The TeamSaver arrives as notificationalAlterator and is passed on unchanged. createTeamDetails
   * must not return null, or NullPointerException is thrown.
   */
  public static TeamDetailsPresenter providePresenter(
      ScreenModule instance,
      Context context,
      AppPreferences preferences,
      AdsController adsController,
      TeamSaver notificationalAlterator,
      StandingsRepository standingsRepository,
      TeamLoader teamLoader,
      AppShortcuts appShortcuts,
      AnalyticsTracker analyticsTracker) {
    TeamDetailsPresenter teamDetails =
        instance.createTeamDetails(
            context, preferences,
            adsController, notificationalAlterator,
            standingsRepository, teamLoader,
            appShortcuts, analyticsTracker);
    Preconditions.checkNotNull(teamDetails, "Cannot return null from a non-@Nullable @Provides method");
    return teamDetails;
  }

  @Override
  public TeamDetailsPresenter get() {
    // Resolves all eight providers in argument order on each call, then builds through
    // providePresenter; a failure in any provider means createTeamDetails is never reached.
    return providePresenter(module, contextProvider.get(), preferencesProvider.get(), adsControllerProvider.get(), notificationalAlteratorProvider.get(), standingsRepositoryProvider.get(), teamLoaderProvider.get(), appShortcutsProvider.get(), analyticsTrackerProvider.get());
  }
}
