/*
 * Builds the TeamRepository binding from a ConnectionManager, a TeamListParser and a NewsParser
 * using NetworkModule.createTeamService. The constructor and create() only keep the module and the
 * three providers. get() resolves them in argument order on each call and delegates to the static
 * provideManager, which holds the module call and the null check. Callers that already hold the
 * three objects can call provideManager directly.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.network.TeamRepository;
import com.solranor.kamps.scraper.NewsParser;
import com.solranor.kamps.scraper.TeamListParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerFactory implements Factory<TeamRepository> {
  private final NetworkModule module;

  private final Provider<ConnectionManager> serviceProvider;

  /**
   * Yields the TeamListParser passed second to createTeamService.
   */
  private final Provider<TeamListParser> localSourceProvider;

  /**
   * Yields the NewsParser passed third to createTeamService.
   */
  private final Provider<NewsParser> remoteSourceProvider;

  public ManagerFactory(NetworkModule module, Provider<ConnectionManager> serviceProvider,
      Provider<TeamListParser> localSourceProvider, Provider<NewsParser> remoteSourceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public TeamRepository get() {
    return provideManager(module, serviceProvider.get(), localSourceProvider.get(), remoteSourceProvider.get());
  }

  public static ManagerFactory create(NetworkModule module,
      Provider<ConnectionManager> serviceProvider, Provider<TeamListParser> localSourceProvider,
      Provider<NewsParser> remoteSourceProvider) {
    return new ManagerFactory(module, serviceProvider, localSourceProvider, remoteSourceProvider);
  }

  public static TeamRepository provideManager(NetworkModule instance, ConnectionManager service,
      TeamListParser localSource, NewsParser remoteSource) {
    // A null TeamRepository ends in NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createTeamService(service, localSource, remoteSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
