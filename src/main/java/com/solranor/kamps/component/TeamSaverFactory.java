/*
 * Construction is deferred: the constructor only stores references. Each get() resolves the four
 * providers and runs the module call anew through provideTeamSaver, which throws on a null result.
 * Nothing is kept between calls, so whether callers share one TeamSaver is left to
 * module.provideMatchNotifier.
 */
package com.solranor.kamps.component;

import app.analytics.AnalyticsTracker;
import com.solranor.kamps.notification.NotificationTopicManager;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;
import com.solranor.kamps.shortcuts.TeamSaver;
import com.solranor.kamps.database.realm.StandingsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies TeamSaver through module.provideMatchNotifier from the standings repository, the match
 * updater, the notification topic manager and the AnalyticsTracker logger.
 */
public final class TeamSaverFactory implements Factory<TeamSaver> {
  private final LiveMatchModule2 module;

  private final Provider<StandingsRepository> standingsRepositoryProvider;

  private final Provider<MatchLanceUpdater> matchLanceUpdaterProvider;

  private final Provider<NotificationTopicManager> notificationProvider;

  private final Provider<AnalyticsTracker> loggerProvider;

  /**
   * No argument is checked here. A null module or provider shows up only later, as a
   * NullPointerException inside get().
   */
  public TeamSaverFactory(LiveMatchModule2 module, Provider<StandingsRepository> standingsRepositoryProvider, Provider<MatchLanceUpdater> matchLanceUpdaterProvider, Provider<NotificationTopicManager> notificationProvider, Provider<AnalyticsTracker> loggerProvider) {
    this.module = module;
    this.standingsRepositoryProvider = standingsRepositoryProvider;
    this.matchLanceUpdaterProvider = matchLanceUpdaterProvider;
    this.notificationProvider = notificationProvider;
    this.loggerProvider = loggerProvider;
  }

  public static TeamSaverFactory create(LiveMatchModule2 module, Provider<StandingsRepository> standingsRepositoryProvider, Provider<MatchLanceUpdater> matchLanceUpdaterProvider, Provider<NotificationTopicManager> notificationProvider, Provider<AnalyticsTracker> loggerProvider) {
    return new TeamSaverFactory(module, standingsRepositoryProvider, matchLanceUpdaterProvider, notificationProvider, loggerProvider);
  }

  /**
   * The null check turns a null from the module into a NullPointerException with the message
   * below, so callers of this method never see null.
   */
  public static TeamSaver provideTeamSaver(LiveMatchModule2 module, StandingsRepository standingsRepository, MatchLanceUpdater matchLanceUpdater, NotificationTopicManager notification, AnalyticsTracker logger) {
    TeamSaver teamSaver = module.provideMatchNotifier(standingsRepository, matchLanceUpdater, notification, logger);
    Preconditions.checkNotNull(teamSaver, "Cannot return null from a non-@Nullable @Provides method");
    return teamSaver;
  }

  @Override
  public TeamSaver get() {
    // Providers are resolved in parameter order: standings repository, updater, notification
    // manager, then logger. An exception from any of them skips the rest and the module call.
    return provideTeamSaver(module, standingsRepositoryProvider.get(), matchLanceUpdaterProvider.get(), notificationProvider.get(), loggerProvider.get());
  }
}
