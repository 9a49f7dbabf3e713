/*
 * Sets StandingsFragment's presenter field from the provider on each injectMembers call, writing
 * the package-visible field directly through the static setter.
 */
package com.solranor.kamps.standings;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StandingsFragmentMembersInjector implements MembersInjector<StandingsFragment> {
    @Override
    public void injectMembers(StandingsFragment instance) {
        injectPresenter(instance, presenter.get());
    }

    /**
     * Can also be called with a ready presenter, without a provider.
     */
    public static void injectPresenter(StandingsFragment instance, StandingsPresenter presenter) {
        instance.presenter = presenter;
    }

    private final Provider<StandingsPresenter> presenter;

    public StandingsFragmentMembersInjector(Provider<StandingsPresenter> presenter) {
        this.presenter = presenter;
    }
}
