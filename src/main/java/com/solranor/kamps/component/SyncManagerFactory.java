/*
 * Supplies SyncScheduler through AppModule.provideSyncManager, wrapped as a Dagger Factory.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.sync.SyncScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncManagerFactory implements Factory<SyncScheduler> {
  private final AppModule appModule;

  public SyncManagerFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static SyncManagerFactory create(AppModule appModule) {
    return new SyncManagerFactory(appModule);
  }

  /**
   * AppModule constructs a new SyncScheduler on each call, so every get() yields a distinct
   * scheduler unless the graph scopes this binding.
   */
  public static SyncScheduler provideSyncManager(AppModule appModule) {
    return Preconditions.checkNotNull(appModule.provideSyncManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SyncScheduler get() {
    return provideSyncManager(appModule);
  }
}
