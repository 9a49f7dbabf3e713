/*
 * Produces the PhaseRepository by passing a MatchRepository to StorageModule.createPhaseStore. The
 * phase store therefore depends on a MatchRepository being resolvable first.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.database.realm.PhaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogFactory implements Factory<PhaseRepository> {
  private final StorageModule module;

  /**
   * Resolved only inside get(), so constructing this factory does not yet create a
   * MatchRepository.
   */
  private final Provider<MatchRepository> matchRepositoryProvider;

  public CatalogFactory(StorageModule module, Provider<MatchRepository> matchRepositoryProvider) {
    this.module = module;
    this.matchRepositoryProvider = matchRepositoryProvider;
  }

  public static CatalogFactory create(StorageModule module, Provider<MatchRepository> matchRepositoryProvider) {
    return new CatalogFactory(module, matchRepositoryProvider);
  }

  /**
   * Static path that needs no factory instance. A null from createPhaseStore throws a
   * NullPointerException with the message below.
   */
  public static PhaseRepository provideCatalog(StorageModule module, MatchRepository matchRepository) {
    return Preconditions.checkNotNull(module.createPhaseStore(matchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PhaseRepository get() {
    // Each call asks the provider for a MatchRepository and calls the module again, so any sharing
    // of instances depends on how that provider and the module behave.
    return provideCatalog(module, matchRepositoryProvider.get());
  }
}
