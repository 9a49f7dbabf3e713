/*
 * Fills TeamComparatorFragment's two repository fields. injectMembers takes one instance from each
 * Provider on every call and passes it to the static setters. The setters write the
 * package-private fields directly and can also be called alone to set a single field.
 */
package com.solranor.kamps.view.matchDetail.teamComparator;

import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.database.realm.StandingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamComparatorFragmentInjector implements MembersInjector<TeamComparatorFragment> {
  private final Provider<MatchRepository> matchRepositoryProvider;
  private final Provider<StandingsRepository> standingsRepositoryProvider;

  public TeamComparatorFragmentInjector(Provider<MatchRepository> matchRepositoryProvider,
      Provider<StandingsRepository> standingsRepositoryProvider) {
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.standingsRepositoryProvider = standingsRepositoryProvider;
  }

  @Override
  public void injectMembers(TeamComparatorFragment instance) {
    // Each injection asks its Provider again, so whether two fragments share a repository depends
    // on how each provider is built.
    injectMatchRepository(instance, matchRepositoryProvider.get());
    injectStandingsRepository(instance, standingsRepositoryProvider.get());
  }

  public static void injectMatchRepository(TeamComparatorFragment instance,
      MatchRepository matchRepository) {
    instance.matchRepository = matchRepository;
  }

  public static void injectStandingsRepository(TeamComparatorFragment instance,
      StandingsRepository standingsRepository) {
    instance.standingsRepository = standingsRepository;
  }
}
