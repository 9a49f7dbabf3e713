/*
 * Sets LineupFragment's package-private presenter field directly, from within the same package.
 */
package com.solranor.kamps.lineup;

public final class LineupFragmentMembersInjector {

  public static void injectPresenter(LineupFragment instance, LineupPresenter presenter) {
    instance.presenter = presenter;
  }

}
