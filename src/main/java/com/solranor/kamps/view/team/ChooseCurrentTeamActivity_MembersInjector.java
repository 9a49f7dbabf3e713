/*
 * Assigns the injected AppShortcuts to ChooseCurrentTeamActivity.presenter, which onCreate uses
 * for reportTeamUsed.
 */
package com.solranor.kamps.view.team;

import com.solranor.kamps.shortcuts.AppShortcuts;

public final class ChooseCurrentTeamActivity_MembersInjector {
  public static void injectMembers(ChooseCurrentTeamActivity instance, AppShortcuts presenter) {
    instance.presenter = presenter;
  }
}
