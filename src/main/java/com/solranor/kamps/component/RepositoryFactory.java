/*
 * Supplies the realm MatchRepository by calling StorageModule.createMatchPersistence with a
 * StandingsRepository. CatalogFactory in turn builds a PhaseRepository from such a
 * MatchRepository.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.database.realm.StandingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<MatchRepository> {
  private final StorageModule module;

  /**
   * Resolved in get(), so a MatchRepository cannot be built until a StandingsRepository can be.
   */
  private final Provider<StandingsRepository> standingsRepositoryProvider;

  public RepositoryFactory(StorageModule module, Provider<StandingsRepository> standingsRepositoryProvider) {
    this.module = module;
    this.standingsRepositoryProvider = standingsRepositoryProvider;
  }

  public static RepositoryFactory create(StorageModule module,
      Provider<StandingsRepository> standingsRepositoryProvider) {
    return new RepositoryFactory(module, standingsRepositoryProvider);
  }

  /**
   * Static path for callers that already hold the standings store. A null from the module throws a
   * NullPointerException with the message below.
   */
  public static MatchRepository provideRepository(StorageModule module,
      StandingsRepository standingsRepository) {
    return Preconditions.checkNotNull(module.createMatchPersistence(standingsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MatchRepository get() {
    // Fetches the StandingsRepository and calls the module once per call, with no caching here.
    return provideRepository(module, standingsRepositoryProvider.get());
  }
}
