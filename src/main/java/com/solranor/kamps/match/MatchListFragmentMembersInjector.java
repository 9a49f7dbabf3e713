package com.solranor.kamps.match;

public final class MatchListFragmentMembersInjector
        implements d.b_2<MatchListFragment> {
    /**
     * Sets the package-private presenter field that getPresenter and initViews read.
     */
    public static void injectPresenter(MatchListFragment instance, MatchListPresenter presenter) {
        instance.presenter = presenter;
    }
}
