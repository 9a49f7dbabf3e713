/*
 * Assigns the activity's two injected fields, the shortcut helper and the kamp store. onCreate
 * needs both to be set before setUpPager runs.
 */
package com.solranor.kamps.view.kamp;

import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.shortcuts.AppShortcuts;

public final class ManageKampsActivity_MembersInjector {
  public static void injectSimulationsHelper(ManageKampsActivity instance,
      AppShortcuts simulationsHelper) {
    instance.simulationsHelper = simulationsHelper;
  }

  public static void injectKampRepository(ManageKampsActivity instance,
      KampStore kampRepository) {
    instance.kampRepository = kampRepository;
  }
}
