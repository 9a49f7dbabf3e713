package com.solranor.kamps.view.main;

import com.solranor.kamps.persistence.room.MyRoomDatabase;

import d.b_2;

public final class MainActivityMembersInjector implements b_2<MainActivity> {

    /**
     * Assigns the fields directly, so presenter and database in MainActivity must not be private.
     */
    public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectDatabase(MainActivity instance, MyRoomDatabase database) {
        instance.database = database;
    }
}
