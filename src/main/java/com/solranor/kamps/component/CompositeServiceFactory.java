/*
 * Builds the MatchRepository binding from three upstream bindings, a ConnectionManager, a
 * MatchParser and a LineupParser, which are passed to NetworkModule.createMatchService. The
 * providers are stored at construction and resolved only inside get(), in argument order:
 * connection manager, then match parser, then lineup parser. The static provideCompositeService
 * does the module call and the null check, so callers that hold ready instances can skip the
 * providers.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.network.MatchRepository;
import com.solranor.kamps.scraper.LineupParser;
import com.solranor.kamps.scraper.MatchParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CompositeServiceFactory implements Factory<MatchRepository> {
  private final NetworkModule module;

  private final Provider<ConnectionManager> serviceProvider;

  /**
   * Yields the MatchParser that createMatchService receives as its second argument.
   */
  private final Provider<MatchParser> repositoryProvider;

  private final Provider<LineupParser> sourceProvider;

  public CompositeServiceFactory(NetworkModule module,
      Provider<ConnectionManager> serviceProvider, Provider<MatchParser> repositoryProvider,
      Provider<LineupParser> sourceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MatchRepository get() {
    return provideCompositeService(module, serviceProvider.get(), repositoryProvider.get(), sourceProvider.get());
  }

  public static CompositeServiceFactory create(NetworkModule module,
      Provider<ConnectionManager> serviceProvider, Provider<MatchParser> repositoryProvider,
      Provider<LineupParser> sourceProvider) {
    return new CompositeServiceFactory(module, serviceProvider, repositoryProvider, sourceProvider);
  }

  public static MatchRepository provideCompositeService(NetworkModule instance,
      ConnectionManager service, MatchParser repository, LineupParser source) {
    // Any null result from createMatchService surfaces here as a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.createMatchService(service, repository, source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
