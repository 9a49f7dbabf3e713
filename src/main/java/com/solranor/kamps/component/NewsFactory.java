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

/**
 * Holds no state. provideNews forwards eight dependencies to instance.createGallery, which is the
 * module method that builds NewsPresenter.
 */
public final class NewsFactory implements Factory<NewsPresenter> {
  /**
   * createGallery must not return null. If it does, NullPointerException is thrown with the
   * message below.
   */
  public static NewsPresenter provideNews(
      ScreenModule instance,
      Context context,
      ConnectionManager connection,
      KampSyncManager kampSyncManager,
      TeamLoader teamLoader,
      KampStore kampStore,
      NewsRepository newsRepository,
      StandingsRepository standingsRepository,
      ConfigRepository configRepository) {
    NewsPresenter news =
        instance.createGallery(
            context, connection, kampSyncManager, teamLoader, kampStore, newsRepository, standingsRepository, configRepository);
    Preconditions.checkNotNull(news, "Cannot return null from a non-@Nullable @Provides method");
    return news;
  }
}
