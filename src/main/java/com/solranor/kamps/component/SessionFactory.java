/*
 * Supplies a MatchParser by calling ParserModule.createMatchParser, which takes no inputs. get()
 * forwards the stored module to the static provideSession, and CompositeServiceFactory takes a
 * MatchParser as one of its inputs.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.scraper.MatchParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionFactory implements Factory<MatchParser> {
  private final ParserModule module;

  public SessionFactory(ParserModule module) {
    this.module = module;
  }

  @Override
  public MatchParser get() {
    return provideSession(module);
  }

  public static SessionFactory create(ParserModule module) {
    return new SessionFactory(module);
  }

  public static MatchParser provideSession(ParserModule instance) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.createMatchParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
