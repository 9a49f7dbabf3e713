package com.solranor.kamps.news;

import d.b_2;

public final class NewsListFragmentInjector implements b_2<NewsListFragment> {
    /**
     * Writes the package-private field directly, so this class must stay in the news package.
     */
    public static void injectPresenter(NewsListFragment instance, NewsPresenter presenter) {
        instance.presenter = presenter;
    }
}
