/*
 * Dagger members injector for MainActivity. injectMembers takes one instance from each provider
 * and writes it into the activity's presenter field, then its database field. The static methods
 * each set one field and need no injector instance.
 */
package com.solranor.kamps.view.main;

import com.solranor.kamps.persistence.room.MyRoomDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MainPresenter> presenterProvider;
    private final Provider<MyRoomDatabase> databaseProvider;

    public MainActivityMembersInjector(Provider<MainPresenter> presenterProvider,
            Provider<MyRoomDatabase> databaseProvider) {
        this.presenterProvider = presenterProvider;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Each call asks the providers again, so whether the activity shares or gets fresh instances
     * depends on how the providers are scoped.
     */
    @Override
    public void injectMembers(MainActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        injectDatabase(instance, databaseProvider.get());
    }

    public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectDatabase(MainActivity instance, MyRoomDatabase database) {
        instance.database = database;
    }
}
