/*
 * Resolves SharedPreferences by asking StorageModule.providePreferences for them from the
 * Application supplied by the provider.
 */
package com.solranor.kamps.component;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final StorageModule module;

  /**
   * Queried on every get(), so constructing this factory does not touch the Application.
   */
  private final Provider<Application> applicationProvider;

  public SharedPreferencesFactory(
      StorageModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static SharedPreferencesFactory create(
      StorageModule module,
      Provider<Application> applicationProvider) {
    return new SharedPreferencesFactory(module, applicationProvider);
  }

  /**
   * A null from providePreferences throws a NullPointerException with the message below instead of
   * being returned to the caller.
   */
  public static SharedPreferences provideSharedPreferences(StorageModule module,
      Application application) {
    return Preconditions.checkNotNull(module.providePreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences get() {
    // Resolves the Application first, then asks the module, on each call.
    return provideSharedPreferences(module, applicationProvider.get());
  }
}
