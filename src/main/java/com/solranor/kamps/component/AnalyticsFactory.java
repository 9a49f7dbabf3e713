/*
 * Supplies a LineupParser by calling ParserModule.createEscalacaoParser, which takes no inputs.
 * get() forwards the stored module to the static provideAnalytics, and CompositeServiceFactory
 * takes a LineupParser as its third input.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.scraper.LineupParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsFactory implements Factory<LineupParser> {
  private final ParserModule module;

  public AnalyticsFactory(ParserModule module) {
    this.module = module;
  }

  @Override
  public LineupParser get() {
    return provideAnalytics(module);
  }

  public static AnalyticsFactory create(ParserModule module) {
    return new AnalyticsFactory(module);
  }

  public static LineupParser provideAnalytics(ParserModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message;
    // otherwise the parser is returned unchanged.
    return Preconditions.checkNotNull(instance.createEscalacaoParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
