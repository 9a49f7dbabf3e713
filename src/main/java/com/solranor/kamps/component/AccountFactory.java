/*
 * Supplies a NewsRepository by calling StorageModule.createNewsPersistence and null-checking the
 * result, exposed through the Dagger Factory interface.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.database.realm.NewsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountFactory implements Factory<NewsRepository> {
  private final StorageModule module;

  public AccountFactory(StorageModule module) {
    this.module = module;
  }

  public static AccountFactory create(StorageModule module) {
    return new AccountFactory(module);
  }

  /**
   * Used both by get() and by direct callers. A null from the module throws a NullPointerException
   * with the message below instead of being returned.
   */
  public static NewsRepository provideAccount(StorageModule module) {
    return Preconditions.checkNotNull(module.createNewsPersistence(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewsRepository get() {
    return provideAccount(module);
  }
}
