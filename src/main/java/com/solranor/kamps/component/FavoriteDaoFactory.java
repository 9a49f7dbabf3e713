/*
 * Produces a ConfigRepository from a MyRoomDatabase by calling StorageModule.createRoomDao. get()
 * resolves the database provider and forwards to the static provideConfigRepository, which can
 * also be called with a database already in hand.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.persistence.room.MyRoomDatabase;
import com.solranor.kamps.persistence.room.config.ConfigRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoriteDaoFactory implements Factory<ConfigRepository> {
  private final StorageModule module;

  /**
   * The database is pulled from this provider on each get(), not captured at construction.
   */
  private final Provider<MyRoomDatabase> databaseProvider;

  public FavoriteDaoFactory(StorageModule module, Provider<MyRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConfigRepository get() {
    return provideConfigRepository(module, databaseProvider.get());
  }

  public static FavoriteDaoFactory create(StorageModule module,
      Provider<MyRoomDatabase> databaseProvider) {
    return new FavoriteDaoFactory(module, databaseProvider);
  }

  public static ConfigRepository provideConfigRepository(StorageModule instance,
      MyRoomDatabase database) {
    // A null result from createRoomDao becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.createRoomDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
