/*
 * Puts a ClassificationPresenter into a fragment's presenter field, taking a value from the
 * provider on each injectMembers call.
 */
package com.solranor.kamps.view.classification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassificationFragmentMembersInjector implements MembersInjector<ClassificationFragment> {
  private final Provider<ClassificationPresenter> presenterProvider;

  public ClassificationFragmentMembersInjector(Provider<ClassificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ClassificationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }


  /**
   * Writes the package-private field directly, so the fragment needs no setter.
   */
  public static void injectPresenter(ClassificationFragment instance, ClassificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
