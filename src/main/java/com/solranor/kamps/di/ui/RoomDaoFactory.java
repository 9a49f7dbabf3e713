/*
 * Produces a Bindable from a MyRoomDatabase by calling NavigationModule.createNavigator. get()
 * resolves the database on each call and delegates to the static provideDao, which can also be
 * used with a database already in hand. ScreenFactory takes a Bindable as its input.
 */
package com.solranor.kamps.di.ui;

import app.ui.holder.Bindable;
import com.solranor.kamps.persistence.room.MyRoomDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RoomDaoFactory implements Factory<Bindable> {
  private final NavigationModule module;

  private final Provider<MyRoomDatabase> databaseProvider;

  public RoomDaoFactory(NavigationModule module, Provider<MyRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Bindable get() {
    return provideDao(module, databaseProvider.get());
  }

  public static RoomDaoFactory create(NavigationModule module,
      Provider<MyRoomDatabase> databaseProvider) {
    return new RoomDaoFactory(module, databaseProvider);
  }

  public static Bindable provideDao(NavigationModule instance,
      MyRoomDatabase database) {
    // checkNotNull throws NullPointerException if createNavigator returns null.
    return Preconditions.checkNotNull(instance.createNavigator(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
