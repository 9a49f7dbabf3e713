/*
 * Supplies a KampPhaseParser by calling ParserModule.createPhaseParser, which takes no inputs.
 * get() forwards the stored module to the static provideLocalDataSource, and DataSourceFactory
 * takes a KampPhaseParser as its first input.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.scraper.KampPhaseParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalDataSourceFactory implements Factory<KampPhaseParser> {
  private final ParserModule module;

  public LocalDataSourceFactory(ParserModule module) {
    this.module = module;
  }

  @Override
  public KampPhaseParser get() {
    return provideLocalDataSource(module);
  }

  public static LocalDataSourceFactory create(ParserModule module) {
    return new LocalDataSourceFactory(module);
  }

  public static KampPhaseParser provideLocalDataSource(ParserModule instance) {
    // A null parser makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(instance.createPhaseParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
