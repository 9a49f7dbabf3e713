package com.solranor.kamps.view.scorer;

public final class ScorerListFragment_MembersInjector implements d.b_2<ScorerListFragment> {
  /**
   * Assigns the field directly, so presenter must not be private.
   */
  public static void injectMembers(ScorerListFragment instance, ScorerPresenter presenter) {
    instance.presenter = presenter;
  }
}
