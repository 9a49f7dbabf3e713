/*
 * Produces AppShortcuts from a Context, a StandingsRepository and an AnalyticsTracker by calling
 * module.provideMatchCache. get() reads each provider once, in the order context, data, logger. It
 * then passes the values to the static provideAppShortcuts, which makes the module call and turns
 * a null result into a NullPointerException.
 */
package com.solranor.kamps.component;

import android.content.Context;
import app.analytics.AnalyticsTracker;
import com.solranor.kamps.shortcuts.AppShortcuts;
import com.solranor.kamps.database.realm.StandingsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppShortcutsFactory implements Factory<AppShortcuts> {
  private final LiveMatchModule2 module;

  private final Provider<Context> contextProvider;

  private final Provider<StandingsRepository> dataProvider;

  private final Provider<AnalyticsTracker> loggerProvider;

  public AppShortcutsFactory(LiveMatchModule2 module, Provider<Context> contextProvider, Provider<StandingsRepository> dataProvider, Provider<AnalyticsTracker> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.loggerProvider = loggerProvider;
  }

  public static AppShortcutsFactory create(LiveMatchModule2 module, Provider<Context> contextProvider, Provider<StandingsRepository> dataProvider, Provider<AnalyticsTracker> loggerProvider) {
    return new AppShortcutsFactory(module, contextProvider, dataProvider, loggerProvider);
  }

  /**
   * Static, so a caller holding the module and the three objects can build AppShortcuts without a
   * factory instance. The null check still applies on this path.
   */
  public static AppShortcuts provideAppShortcuts(LiveMatchModule2 module, Context context, StandingsRepository data, AnalyticsTracker logger) {
    AppShortcuts appShortcuts = module.provideMatchCache(context, data, logger);
    Preconditions.checkNotNull(appShortcuts, "Cannot return null from a non-@Nullable @Provides method");
    return appShortcuts;
  }

  @Override
  public AppShortcuts get() {
    // Nothing is cached: each call asks the providers again and invokes the module method again.
    return provideAppShortcuts(module, contextProvider.get(), dataProvider.get(), loggerProvider.get());
  }
}
