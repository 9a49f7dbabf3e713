/*
 * Supplies a NewsParser by calling ParserModule.createNewsParser, which takes no inputs. get()
 * forwards the stored module to the static provideCache, and create() only wraps the module.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.scraper.NewsParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheFactory implements Factory<NewsParser> {
  private final ParserModule module;

  public CacheFactory(ParserModule module) {
    this.module = module;
  }

  @Override
  public NewsParser get() {
    return provideCache(module);
  }

  public static CacheFactory create(ParserModule module) {
    return new CacheFactory(module);
  }

  public static NewsParser provideCache(ParserModule instance) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.createNewsParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
