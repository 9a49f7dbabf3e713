package com.solranor.kamps.view.team;

import com.solranor.kamps.shortcuts.AppShortcuts;

public final class ChooseCurrentTeamActivity_MembersInjector implements d.b_2<ChooseCurrentTeamActivity> {
  /**
   * Assigns the field directly, so presenter must not be private.
   */
  public static void injectMembers(ChooseCurrentTeamActivity instance, AppShortcuts presenter) {
    instance.presenter = presenter;
  }
}
