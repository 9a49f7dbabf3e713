/*
 * Produces a FollowMatchRepository from a MyRoomDatabase through
 * StorageModule.createRoomPersistence. get() resolves the database on each call and passes it,
 * with the stored module, to the static provideFollowMatchRepository.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.persistence.room.MyRoomDatabase;
import com.solranor.kamps.persistence.room.followMatch.FollowMatchRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MatchDaoFactory implements Factory<FollowMatchRepository> {
  private final StorageModule module;

  /**
   * This provider is read only inside get(), so no database is needed until a repository is first
   * requested.
   */
  private final Provider<MyRoomDatabase> databaseProvider;

  public MatchDaoFactory(StorageModule module, Provider<MyRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FollowMatchRepository get() {
    return provideFollowMatchRepository(module, databaseProvider.get());
  }

  public static MatchDaoFactory create(StorageModule module,
      Provider<MyRoomDatabase> databaseProvider) {
    return new MatchDaoFactory(module, databaseProvider);
  }

  public static FollowMatchRepository provideFollowMatchRepository(StorageModule instance,
      MyRoomDatabase database) {
    // checkNotNull throws NullPointerException if createRoomPersistence returns null.
    return Preconditions.checkNotNull(instance.createRoomPersistence(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
