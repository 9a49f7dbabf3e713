/*
 * Provides a SimuladoStepListener by calling StorageModule.createPhasePersistence, which needs no
 * other binding.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.database.realm.SimuladoStepListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamSourceFactory implements Factory<SimuladoStepListener> {
  private final StorageModule module;

  public TeamSourceFactory(StorageModule module) {
    this.module = module;
  }

  public static TeamSourceFactory create(StorageModule module) {
    return new TeamSourceFactory(module);
  }

  /**
   * A null from the module throws a NullPointerException with the message below; nothing else is
   * checked.
   */
  public static SimuladoStepListener provideTeamSource(StorageModule module) {
    return Preconditions.checkNotNull(module.createPhasePersistence(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SimuladoStepListener get() {
    return provideTeamSource(module);
  }
}
