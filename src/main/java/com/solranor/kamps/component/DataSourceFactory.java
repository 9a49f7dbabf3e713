/*
 * Combines three parser bindings, KampPhaseParser, ScorerParser and NewsParser, into a
 * KampDataParser through ParserModule.createParserUtils. get() resolves the three providers in
 * that order on each call. It then delegates to the static provideDataSource, which owns the
 * module call and the null check. Only the constructor and create() set the fields, and both just
 * store what they are given.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.scraper.KampDataParser;
import com.solranor.kamps.scraper.KampPhaseParser;
import com.solranor.kamps.scraper.NewsParser;
import com.solranor.kamps.scraper.ScorerParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataSourceFactory implements Factory<KampDataParser> {
  private final ParserModule module;

  /**
   * Yields the KampPhaseParser passed first to createParserUtils.
   */
  private final Provider<KampPhaseParser> localProvider;

  private final Provider<ScorerParser> remoteProvider;

  /**
   * Yields the NewsParser passed as the third argument.
   */
  private final Provider<NewsParser> cacheProvider;

  public DataSourceFactory(ParserModule module, Provider<KampPhaseParser> localProvider,
      Provider<ScorerParser> remoteProvider, Provider<NewsParser> cacheProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public KampDataParser get() {
    return provideDataSource(module, localProvider.get(), remoteProvider.get(), cacheProvider.get());
  }

  public static DataSourceFactory create(ParserModule module,
      Provider<KampPhaseParser> localProvider, Provider<ScorerParser> remoteProvider,
      Provider<NewsParser> cacheProvider) {
    return new DataSourceFactory(module, localProvider, remoteProvider, cacheProvider);
  }

  public static KampDataParser provideDataSource(ParserModule instance, KampPhaseParser local,
      ScorerParser remote, NewsParser cache) {
    // A null KampDataParser triggers NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createParserUtils(local, remote, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
