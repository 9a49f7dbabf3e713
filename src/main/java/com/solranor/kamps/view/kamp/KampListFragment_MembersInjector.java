/*
 * Sets the fragment's package-private presenter field during dependency injection.
 */
package com.solranor.kamps.view.kamp;

public final class KampListFragment_MembersInjector {
  public static void injectPresenter(KampListFragment instance, KampPresenter presenter) {
    instance.presenter = presenter;
  }
}
