package com.solranor.kamps.view.kamp;

import d.b_2;

public final class KampListFragment_MembersInjector implements b_2<KampListFragment> {
  /**
   * Assigns the package-private presenter field that initViews relies on.
   */
  public static void injectPresenter(KampListFragment instance, KampPresenter presenter) {
    instance.presenter = presenter;
  }
}
