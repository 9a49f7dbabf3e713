/*
 * Sets ScorerListFragment.presenter. The instance method takes a value from the Provider and
 * passes it to the static method, which does the assignment.
 */
package com.solranor.kamps.view.scorer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScorerListFragment_MembersInjector implements MembersInjector<ScorerListFragment> {
  /**
   * Queried once for each injectMembers(instance) call.
   */
  private final Provider<ScorerPresenter> presenterProvider;

  public ScorerListFragment_MembersInjector(Provider<ScorerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ScorerListFragment instance) {
    injectMembers(instance, presenterProvider.get());
  }

  public static void injectMembers(ScorerListFragment instance, ScorerPresenter presenter) {
    instance.presenter = presenter;
  }
}
