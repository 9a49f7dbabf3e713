/*
 * Dagger members injector that fills MatchControllerFragment's presenter field. injectMembers
 * takes a presenter from the provider on each call and passes it to injectPresenter.
 */
package com.solranor.kamps.view.matchController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchControllerFragmentInjector implements MembersInjector<MatchControllerFragment> {
    private final Provider<MatchControllerPresenter> presenterProvider;

    public MatchControllerFragmentInjector(Provider<MatchControllerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MatchControllerFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly; this needs the same package because the field has no access
     * modifier.
     */
    public static void injectPresenter(MatchControllerFragment fragment, MatchControllerPresenter matchControllerPresenter) {
        fragment.presenter = matchControllerPresenter;
    }
}
