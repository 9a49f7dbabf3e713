/*
 * Provides the MyRoomDatabase by passing a Context from the injected provider to
 * StorageModule.provideDatabase and null-checking the result.
 */
package com.solranor.kamps.component;

import android.content.Context;

import com.solranor.kamps.persistence.room.MyRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<MyRoomDatabase> {
  private final StorageModule module;

  /**
   * Fetched on each get(), so building the factory does not touch the Context.
   */
  private final Provider<Context> contextProvider;

  public DatabaseFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DatabaseFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  /**
   * A null database from the module throws a NullPointerException with the message below.
   */
  public static MyRoomDatabase provideDatabase(StorageModule module, Context context) {
    return Preconditions.checkNotNull(module.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MyRoomDatabase get() {
    // Each get() calls the module again. Whether that opens a second database or reuses one is up
    // to StorageModule, not this class.
    return provideDatabase(module, contextProvider.get());
  }
}
