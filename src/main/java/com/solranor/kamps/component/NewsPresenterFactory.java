/*
 * Supplies a NewsPresenter: the constructor stores the ScreenModule and eight providers, and get()
 * resolves each provider and passes the values to the static providePresenter. That method calls
 * the module, checks that the result is non-null and returns it. The fields are final and set
 * once, so one factory serves repeated get() calls, each resolving all eight providers again.
 */
package com.solranor.kamps.component;

import android.content.Context;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.persistence.room.config.ConfigRepository;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.shortcuts.TeamLoader;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.NewsRepository;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.news.NewsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * providePresenter forwards eight dependencies to instance.createGallery, which is the
 * module method that builds NewsPresenter.
 */
public final class NewsPresenterFactory implements Factory<NewsPresenter> {
  private final ScreenModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConnectionManager> connectionProvider;

  private final Provider<KampSyncManager> kampSyncManagerProvider;

  /**
   * Supplies the TeamLoader, passed fourth, between the KampSyncManager and the KampStore.
   */
  private final Provider<TeamLoader> teamLoaderProvider;

  private final Provider<KampStore> kampStoreProvider;

  /**
   * Supplies the NewsRepository, passed to the module right after the KampStore.
   */
  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<StandingsRepository> standingsRepositoryProvider;

  /**
   * Unlike the other repositories here, ConfigRepository comes from the room persistence package.
   * It is the last dependency passed.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * The constructor stores each provider as given; a null one causes a NullPointerException only
   * when get() calls it.
   */
  public NewsPresenterFactory(ScreenModule module, Provider<Context> contextProvider, Provider<ConnectionManager> connectionProvider, Provider<KampSyncManager> kampSyncManagerProvider, Provider<TeamLoader> teamLoaderProvider, Provider<KampStore> kampStoreProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<StandingsRepository> standingsRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.connectionProvider = connectionProvider;
    this.kampSyncManagerProvider = kampSyncManagerProvider;
    this.teamLoaderProvider = teamLoaderProvider;
    this.kampStoreProvider = kampStoreProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.standingsRepositoryProvider = standingsRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  /**
   * createGallery must not return null. If it does, NullPointerException is thrown with the
   * message below.
   */
  public static NewsPresenter providePresenter(
      ScreenModule instance,
      Context context,
      ConnectionManager connection,
      KampSyncManager kampSyncManager,
      TeamLoader teamLoader,
      KampStore kampStore,
      NewsRepository newsRepository,
      StandingsRepository standingsRepository,
      ConfigRepository configRepository) {
    // The presenter is held in a local so it can be checked before the method returns it.
    NewsPresenter news =
        instance.createGallery(
            context, connection, kampSyncManager, teamLoader, kampStore, newsRepository, standingsRepository, configRepository);
    // The return value of checkNotNull is ignored; the line only throws when news is null.
    Preconditions.checkNotNull(news, "Cannot return null from a non-@Nullable @Provides method");
    return news;
  }

  @Override
  public NewsPresenter get() {
    // The providers are called left to right, context first and ConfigRepository last. Since all
    // eight types differ, swapping two arguments would not compile.
    return providePresenter(module, contextProvider.get(), connectionProvider.get(), kampSyncManagerProvider.get(), teamLoaderProvider.get(), kampStoreProvider.get(), newsRepositoryProvider.get(), standingsRepositoryProvider.get(), configRepositoryProvider.get());
  }
}
