/*
 * Supplies KampQueries by calling StorageModule.createNewsStore, which takes no inputs. get()
 * forwards the stored module to the static providePreferences.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.database.realm.KampQueries;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceFactory implements Factory<KampQueries> {
  private final StorageModule module;

  public PreferenceFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public KampQueries get() {
    return providePreferences(module);
  }

  public static PreferenceFactory create(StorageModule module) {
    return new PreferenceFactory(module);
  }

  public static KampQueries providePreferences(StorageModule instance) {
    // checkNotNull rejects a null result with NullPointerException, so null is never returned to
    // the caller.
    return Preconditions.checkNotNull(instance.createNewsStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
