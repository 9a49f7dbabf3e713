/*
 * Dagger members injector that fills MatchListFragment's package-private presenter field, asking
 * the provider on each injectMembers call and delegating to static injectPresenter.
 */
package com.solranor.kamps.match;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchListFragmentMembersInjector
        implements MembersInjector<MatchListFragment> {
    private final Provider<MatchListPresenter> presenterProvider;

    public MatchListFragmentMembersInjector(Provider<MatchListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MatchListFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(MatchListFragment instance, MatchListPresenter presenter) {
        instance.presenter = presenter;
    }
}
