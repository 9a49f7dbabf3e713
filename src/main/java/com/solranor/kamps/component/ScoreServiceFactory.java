/*
 * Obtains a ThemeManager from LiveMatchModule2.provideScoreService, feeding it the Application and
 * the AppPreferences taken from two providers.
 */
package com.solranor.kamps.component;

import android.app.Application;

import com.solranor.kamps.shortcuts.ThemeManager;
import com.solranor.kamps.storage.preferences.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScoreServiceFactory implements Factory<ThemeManager> {
  private final LiveMatchModule2 module;

  /**
   * Neither provider is touched until get(), so constructing this factory resolves nothing.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferences> storeProvider;

  public ScoreServiceFactory(LiveMatchModule2 module,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> storeProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.storeProvider = storeProvider;
  }

  public static ScoreServiceFactory create(LiveMatchModule2 module,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> storeProvider) {
    return new ScoreServiceFactory(module, applicationProvider, storeProvider);
  }

  /**
   * Static path for callers that already hold both arguments. A null from the module throws a
   * NullPointerException with the message below.
   */
  public static ThemeManager provideScoreService(LiveMatchModule2 module, Application application,
      AppPreferences prefs) {
    return Preconditions.checkNotNull(module.provideScoreService(application, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThemeManager get() {
    // Java evaluates arguments left to right, so the Application is resolved before
    // AppPreferences. The module uses new, so every get() yields a new ThemeManager.
    return provideScoreService(module, applicationProvider.get(), storeProvider.get());
  }
}
