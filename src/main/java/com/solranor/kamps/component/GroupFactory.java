/*
 * Supplies a ScorerRepository by calling StorageModule.createTeamStore with a StandingsRepository
 * taken from the injected provider.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.database.realm.ScorerRepository;
import com.solranor.kamps.database.realm.StandingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupFactory implements Factory<ScorerRepository> {
  private final StorageModule module;

  /**
   * Read once per get(). The scorer store is built on whatever StandingsRepository the provider
   * returns at that moment.
   */
  private final Provider<StandingsRepository> standingsRepositoryProvider;

  public GroupFactory(StorageModule module, Provider<StandingsRepository> standingsRepositoryProvider) {
    this.module = module;
    this.standingsRepositoryProvider = standingsRepositoryProvider;
  }

  public static GroupFactory create(StorageModule module,
      Provider<StandingsRepository> standingsRepositoryProvider) {
    return new GroupFactory(module, standingsRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a StandingsRepository. A null from createTeamStore
   * throws a NullPointerException with the message below.
   */
  public static ScorerRepository provideGroup(StorageModule module, StandingsRepository standingsRepository) {
    return Preconditions.checkNotNull(module.createTeamStore(standingsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScorerRepository get() {
    // Resolves the StandingsRepository first, then calls the module, on every call.
    return provideGroup(module, standingsRepositoryProvider.get());
  }
}
