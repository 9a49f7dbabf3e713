/*
 * Produces a DatabaseCleaner from a MyRoomDatabase through StorageModule.createRoomStore. get()
 * resolves the database on each call and hands it, with the stored module, to the static
 * provideTeamDao.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.database.DatabaseCleaner;
import com.solranor.kamps.persistence.room.MyRoomDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TeamDaoFactory implements Factory<DatabaseCleaner> {
  private final StorageModule module;

  /**
   * This provider is resolved only inside get(), never in the constructor.
   */
  private final Provider<MyRoomDatabase> databaseProvider;

  public TeamDaoFactory(StorageModule module, Provider<MyRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DatabaseCleaner get() {
    return provideTeamDao(module, databaseProvider.get());
  }

  public static TeamDaoFactory create(StorageModule module,
      Provider<MyRoomDatabase> databaseProvider) {
    return new TeamDaoFactory(module, databaseProvider);
  }

  public static DatabaseCleaner provideTeamDao(StorageModule instance, MyRoomDatabase database) {
    // checkNotNull turns a null DatabaseCleaner into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createRoomStore(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
