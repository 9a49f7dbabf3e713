/*
 * Supplies an EscalacaoMatchFieldPresenter: get() takes one value from each of the two providers
 * and hands them, with the stored module, to providePresenter, which calls createLineupField and
 * checks the result for null.
 */
package com.solranor.kamps.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;
import com.solranor.kamps.view.escalacaoMatchField.EscalacaoMatchFieldPresenter;

/**
 * Forwards to ScreenModule.createLineupField, which returns EscalacaoMatchFieldPresenterImpl typed
 * as the interface. A null result is rejected.
 */
public final class EscalacaoMatchFieldPresenterFactory implements Factory<EscalacaoMatchFieldPresenter> {
  private final ScreenModule module;

  /**
   * doubleFaceServiceProvider yields a MatchRepository and liveMatchRepositoryProvider yields a
   * MatchLanceUpdater; the types, not the names, set which argument each fills.
   */
  private final Provider<MatchRepository> doubleFaceServiceProvider;

  private final Provider<MatchLanceUpdater> liveMatchRepositoryProvider;

  public EscalacaoMatchFieldPresenterFactory(ScreenModule module, Provider<MatchRepository> doubleFaceServiceProvider, Provider<MatchLanceUpdater> liveMatchRepositoryProvider) {
    this.module = module;
    this.doubleFaceServiceProvider = doubleFaceServiceProvider;
    this.liveMatchRepositoryProvider = liveMatchRepositoryProvider;
  }

  public static EscalacaoMatchFieldPresenter providePresenter(ScreenModule module, MatchRepository doubleFaceService, MatchLanceUpdater liveMatchRepository) {
    return Preconditions.checkNotNull(module.createLineupField(doubleFaceService, liveMatchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EscalacaoMatchFieldPresenter get() {
    // Both providers are queried again on each call, repository first.
    return providePresenter(module, doubleFaceServiceProvider.get(), liveMatchRepositoryProvider.get());
  }
}
