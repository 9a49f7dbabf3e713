/*
 * Supplies a TeamListParser by calling ParserModule.createTeamParser, which takes no arguments.
 * get() forwards the stored module to the static provideDataStore.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.scraper.TeamListParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataStoreFactory implements Factory<TeamListParser> {
  private final ParserModule module;

  public DataStoreFactory(ParserModule module) {
    this.module = module;
  }

  @Override
  public TeamListParser get() {
    return provideDataStore(module);
  }

  public static DataStoreFactory create(ParserModule module) {
    return new DataStoreFactory(module);
  }

  public static TeamListParser provideDataStore(ParserModule instance) {
    // The module must not return null, or checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.createTeamParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
