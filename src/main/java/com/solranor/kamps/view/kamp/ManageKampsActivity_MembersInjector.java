package com.solranor.kamps.view.kamp;

import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.shortcuts.AppShortcuts;

import d.b_2;

public final class ManageKampsActivity_MembersInjector implements b_2<ManageKampsActivity> {
  /**
   * These fields must be set before ManageKampsActivity.setUpPager runs, since it reads both of
   * them.
   */
  public static void injectSimulationsHelper(ManageKampsActivity instance,
      AppShortcuts simulationsHelper) {
    instance.simulationsHelper = simulationsHelper;
  }

  public static void injectKampRepository(ManageKampsActivity instance,
      KampStore kampRepository) {
    instance.kampRepository = kampRepository;
  }
}
