package com.solranor.kamps.view.matchController;

public final class MatchControllerFragmentInjector implements d.b_2<MatchControllerFragment> {

    /**
     * Sets the presenter field directly. This must happen before onCreateView calls attach.
     */
    public static void injectPresenter(MatchControllerFragment fragment, MatchControllerPresenter matchControllerPresenter) {
        fragment.presenter = matchControllerPresenter;
    }
}
