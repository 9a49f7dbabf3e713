/*
 * Supplies a ScorerParser by calling ParserModule.createScorerParser, which takes no inputs. get()
 * forwards the stored module to the static provideRemoteDataSource, and DataSourceFactory takes a
 * ScorerParser as its second input.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.scraper.ScorerParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteDataSourceFactory implements Factory<ScorerParser> {
  private final ParserModule module;

  public RemoteDataSourceFactory(ParserModule module) {
    this.module = module;
  }

  @Override
  public ScorerParser get() {
    return provideRemoteDataSource(module);
  }

  public static RemoteDataSourceFactory create(ParserModule module) {
    return new RemoteDataSourceFactory(module);
  }

  public static ScorerParser provideRemoteDataSource(ParserModule instance) {
    // checkNotNull throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.createScorerParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
