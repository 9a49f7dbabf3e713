/*
 * Fills MatchesByDayActivity's display-settings and shortcuts fields. injectMembers gets one
 * instance from each Provider per call and passes it to the static setters. The setters write the
 * package-private fields directly, so onCreate can use both as soon as inject returns.
 */
package com.solranor.kamps.view.matchesByDay;

import com.solranor.kamps.shortcuts.AppShortcuts;
import com.solranor.kamps.storage.preferences.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchesByDayActivityInjector implements MembersInjector<MatchesByDayActivity> {
  private final Provider<AppPreferences> displaySettingsProvider;
  private final Provider<AppShortcuts> syncManagerProvider;

  public MatchesByDayActivityInjector(Provider<AppPreferences> displaySettingsProvider,
      Provider<AppShortcuts> syncManagerProvider) {
    this.displaySettingsProvider = displaySettingsProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  @Override
  public void injectMembers(MatchesByDayActivity instance) {
    // Each call asks its Provider again; which instance comes back depends on how that Provider is
    // built.
    injectDisplaySettings(instance, displaySettingsProvider.get());
    injectSyncManager(instance, syncManagerProvider.get());
  }

  public static void injectDisplaySettings(MatchesByDayActivity instance,
      AppPreferences displaySettings) {
    instance.displaySettings = displaySettings;
  }

  public static void injectSyncManager(MatchesByDayActivity instance,
      AppShortcuts syncManager) {
    instance.syncManager = syncManager;
  }
}
