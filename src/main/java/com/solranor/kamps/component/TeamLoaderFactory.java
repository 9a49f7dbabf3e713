/*
 * Builds a TeamLoader by handing a NewsRepository, a MatchRepository, a MatchLanceUpdater, a
 * StandingsRepository and a TeamRepository to module.provideMatchPoller. TeamRepository is
 * imported from the network package, while the other repositories come from database.realm. get()
 * pulls the five dependencies in parameter order and calls the static provideTeamLoader, which
 * performs the module call and refuses a null result. No instance is cached here, so each get()
 * repeats the lookups and the module call.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.network.TeamRepository;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;
import com.solranor.kamps.shortcuts.TeamLoader;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.database.realm.NewsRepository;
import com.solranor.kamps.database.realm.StandingsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TeamLoaderFactory implements Factory<TeamLoader> {
  private final LiveMatchModule2 module;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<MatchLanceUpdater> matchLanceUpdaterProvider;

  private final Provider<StandingsRepository> standingsRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  /**
   * Stores the module and five providers without resolving or checking them. None of them is
   * called until get().
   */
  public TeamLoaderFactory(LiveMatchModule2 module, Provider<NewsRepository> newsRepositoryProvider, Provider<MatchRepository> matchRepositoryProvider, Provider<MatchLanceUpdater> matchLanceUpdaterProvider, Provider<StandingsRepository> standingsRepositoryProvider, Provider<TeamRepository> teamRepositoryProvider) {
    this.module = module;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.matchLanceUpdaterProvider = matchLanceUpdaterProvider;
    this.standingsRepositoryProvider = standingsRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  public static TeamLoaderFactory create(LiveMatchModule2 module, Provider<NewsRepository> newsRepositoryProvider, Provider<MatchRepository> matchRepositoryProvider, Provider<MatchLanceUpdater> matchLanceUpdaterProvider, Provider<StandingsRepository> standingsRepositoryProvider, Provider<TeamRepository> teamRepositoryProvider) {
    return new TeamLoaderFactory(module, newsRepositoryProvider, matchRepositoryProvider, matchLanceUpdaterProvider, standingsRepositoryProvider, teamRepositoryProvider);
  }

  /**
   * A static form of get(): a caller that already holds the five objects can use it directly and
   * still gets the null check on the module's result.
   */
  public static TeamLoader provideTeamLoader(LiveMatchModule2 module, NewsRepository newsRepository, MatchRepository matchRepository, MatchLanceUpdater matchLanceUpdater, StandingsRepository standingsRepository, TeamRepository teamRepository) {
    TeamLoader teamLoader = module.provideMatchPoller(newsRepository, matchRepository, matchLanceUpdater, standingsRepository, teamRepository);
    Preconditions.checkNotNull(teamLoader, "Cannot return null from a non-@Nullable @Provides method");
    return teamLoader;
  }

  @Override
  public TeamLoader get() {
    // Arguments are evaluated left to right, so newsRepository is requested first and
    // teamRepository last. A failing provider stops the later ones and the module call.
    return provideTeamLoader(module, newsRepositoryProvider.get(), matchRepositoryProvider.get(), matchLanceUpdaterProvider.get(), standingsRepositoryProvider.get(), teamRepositoryProvider.get());
  }
}
