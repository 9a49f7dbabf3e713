/*
 * Supplies a LineupPresenter: get() resolves a ConnectionManager, Context, MatchRepository and
 * MatchLanceUpdater from the stored providers and passes them, with the module, to
 * providePresenter, which delegates to the module and checks the result.
 */
package com.solranor.kamps.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.lineup.LineupPresenter;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;

/**
 * Yields the LineupPresenter from ScreenModule.createBrowser. A null result throws NullPointerException.
 */
public final class LineupPresenterFactory implements Factory<LineupPresenter> {
  private final ScreenModule module;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Despite the names, this provider yields a MatchRepository and the next one yields a
   * MatchLanceUpdater.
   */
  private final Provider<MatchRepository> doubleFaceServiceProvider;

  private final Provider<MatchLanceUpdater> liveMatchRepositoryProvider;

  /**
   * The constructor stores the providers without checking them; any null surfaces at the first
   * get().
   */
  public LineupPresenterFactory(ScreenModule module, Provider<ConnectionManager> connectionManagerProvider, Provider<Context> contextProvider, Provider<MatchRepository> doubleFaceServiceProvider, Provider<MatchLanceUpdater> liveMatchRepositoryProvider) {
    this.module = module;
    this.connectionManagerProvider = connectionManagerProvider;
    this.contextProvider = contextProvider;
    this.doubleFaceServiceProvider = doubleFaceServiceProvider;
    this.liveMatchRepositoryProvider = liveMatchRepositoryProvider;
  }

  public static LineupPresenter providePresenter(ScreenModule module, ConnectionManager connectionManager, Context context, MatchRepository doubleFaceService, MatchLanceUpdater liveMatchRepository) {
    // checkNotNull passes a non-null presenter straight through, so the caller receives exactly
    // the object createBrowser built.
    return Preconditions.checkNotNull(module.createBrowser(connectionManager, context, doubleFaceService, liveMatchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LineupPresenter get() {
    // The connection is read first and the live-match updater last; every call resolves all four
    // providers again.
    return providePresenter(module, connectionManagerProvider.get(), contextProvider.get(), doubleFaceServiceProvider.get(), liveMatchRepositoryProvider.get());
  }
}
