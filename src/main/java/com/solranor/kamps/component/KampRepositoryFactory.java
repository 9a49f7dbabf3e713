/*
 * Creates the StandingsRepository via StorageModule.createTeamPersistence, which needs no other
 * binding. GroupFactory and RepositoryFactory here take a provider of this type as input.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.database.realm.StandingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KampRepositoryFactory implements Factory<StandingsRepository> {
  private final StorageModule module;

  public KampRepositoryFactory(StorageModule module) {
    this.module = module;
  }

  public static KampRepositoryFactory create(StorageModule module) {
    return new KampRepositoryFactory(module);
  }

  /**
   * Throws a NullPointerException with the message below when the module yields null.
   */
  public static StandingsRepository provideKampRepository(StorageModule module) {
    return Preconditions.checkNotNull(module.createTeamPersistence(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StandingsRepository get() {
    return provideKampRepository(module);
  }
}
