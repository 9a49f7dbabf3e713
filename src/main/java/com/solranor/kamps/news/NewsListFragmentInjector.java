/*
 * Dagger members injector that fills the fragment's package-private presenter field from a
 * provider.
 */
package com.solranor.kamps.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsListFragmentInjector implements MembersInjector<NewsListFragment> {
    private final Provider<NewsPresenter> presenterProvider;

    public NewsListFragmentInjector(Provider<NewsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(NewsListFragment instance) {
        // Takes one presenter from the provider per injection. Whether it is a shared instance
        // depends on how the provider is scoped.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(NewsListFragment instance, NewsPresenter presenter) {
        instance.presenter = presenter;
    }
}
