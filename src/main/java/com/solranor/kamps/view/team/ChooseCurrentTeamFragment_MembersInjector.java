package com.solranor.kamps.view.team;

public final class ChooseCurrentTeamFragment_MembersInjector implements d.b_2<ChooseCurrentTeamFragment> {
  public static void injectMembers(ChooseCurrentTeamFragment instance, ChooseCurrentTeamPresenter presenter) {
    // Assigns the field directly, so presenter must not be private.
    instance.presenter = presenter;
  }
}
