/*
 * Supplies ScorerPresenter objects for dependency injection by drawing a Context, KampStore,
 * ScorerRepository, ConnectionManager and KampSyncManager from their providers and handing them to
 * ScreenModule. get() resolves every provider each time it is called and passes the results to the
 * static providePresenter, which can also be called directly with objects already in hand. The
 * factory holds no presenter of its own, so whether repeated get() calls share one instance
 * depends on the module and the providers, not on this class.
 */
package com.solranor.kamps.component;

import android.content.Context;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.ScorerRepository;
import com.solranor.kamps.view.scorer.ScorerPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * providePresenter forwards its five dependencies to instance.createScorer in order,
 * and a null presenter throws NullPointerException.
 */
public final class ScorerPresenterFactory implements Factory<ScorerPresenter> {
  private final ScreenModule module;

  private final Provider<Context> contextProvider;

  private final Provider<KampStore> kampStoreProvider;

  private final Provider<ScorerRepository> scorerRepositoryProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<KampSyncManager> kampSyncManagerProvider;

  /**
   * Only stores the module and the providers; none of them is asked for a value until get() runs.
   */
  public ScorerPresenterFactory(ScreenModule module, Provider<Context> contextProvider, Provider<KampStore> kampStoreProvider, Provider<ScorerRepository> scorerRepositoryProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<KampSyncManager> kampSyncManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.kampStoreProvider = kampStoreProvider;
    this.scorerRepositoryProvider = scorerRepositoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.kampSyncManagerProvider = kampSyncManagerProvider;
  }

  public static ScorerPresenter providePresenter(
      ScreenModule instance,
      Context context,
      KampStore kampStore,
      ScorerRepository scorerRepository,
      ConnectionManager connectionManager,
      KampSyncManager kampSyncManager) {
    ScorerPresenter scorer =
        instance.createScorer(context, kampStore, scorerRepository, connectionManager, kampSyncManager);
    Preconditions.checkNotNull(scorer, "Cannot return null from a non-@Nullable @Provides method");
    return scorer;
  }

  @Override
  public ScorerPresenter get() {
    // Java evaluates the arguments left to right, so the providers are queried in this order on
    // every call, and a provider that throws stops the build before createScorer is reached.
    return providePresenter(module, contextProvider.get(), kampStoreProvider.get(), scorerRepositoryProvider.get(), connectionManagerProvider.get(), kampSyncManagerProvider.get());
  }
}
