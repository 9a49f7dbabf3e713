/*
 * Assigns the injected presenter to ChooseCurrentTeamFragment.presenter, which initViews then
 * attaches.
 */
package com.solranor.kamps.view.team;

public final class ChooseCurrentTeamFragment_MembersInjector {
  public static void injectMembers(ChooseCurrentTeamFragment instance, ChooseCurrentTeamPresenter presenter) {
    instance.presenter = presenter;
  }
}
