/*
 * Builds AppPreferences by passing SharedPreferences from the injected provider into
 * StorageModule.createPreferencesStore, and rejects a null result.
 */
package com.solranor.kamps.component;

import android.content.SharedPreferences;

import com.solranor.kamps.storage.preferences.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<AppPreferences> {
  private final StorageModule module;

  /**
   * Queried inside get() rather than at construction, so the SharedPreferences are resolved only
   * when preferences are first requested.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferencesStoreFactory(
      StorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static PreferencesStoreFactory create(
      StorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferencesStoreFactory(module, sharedPreferencesProvider);
  }

  /**
   * Static path callable without a factory instance. A null store throws a NullPointerException
   * carrying the message below.
   */
  public static AppPreferences provideStore(StorageModule module,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(module.createPreferencesStore(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppPreferences get() {
    // The module is called again on each get(). Callers that want one shared AppPreferences must
    // rely on scoping outside this class.
    return provideStore(module, sharedPreferencesProvider.get());
  }
}
