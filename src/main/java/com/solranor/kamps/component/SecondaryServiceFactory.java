/*
 * Builds the KampRepository binding from a ConnectionManager and a KampDataParser through
 * NetworkModule.createPlayerService. On each call, get() resolves the connection manager first and
 * then the parser. It then delegates to the static provideSecondaryService, which does the module
 * call and the null check. Construction only stores the module and both providers.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.network.KampRepository;
import com.solranor.kamps.scraper.KampDataParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecondaryServiceFactory implements Factory<KampRepository> {
  private final NetworkModule module;

  private final Provider<ConnectionManager> serviceProvider;

  /**
   * Yields the KampDataParser that createPlayerService takes as its second argument;
   * DataSourceFactory produces this type.
   */
  private final Provider<KampDataParser> repositoryProvider;

  public SecondaryServiceFactory(NetworkModule module,
      Provider<ConnectionManager> serviceProvider, Provider<KampDataParser> repositoryProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KampRepository get() {
    return provideSecondaryService(module, serviceProvider.get(), repositoryProvider.get());
  }

  public static SecondaryServiceFactory create(NetworkModule module,
      Provider<ConnectionManager> serviceProvider, Provider<KampDataParser> repositoryProvider) {
    return new SecondaryServiceFactory(module, serviceProvider, repositoryProvider);
  }

  public static KampRepository provideSecondaryService(NetworkModule instance,
      ConnectionManager service, KampDataParser repository) {
    // A null KampRepository raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createPlayerService(service, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
