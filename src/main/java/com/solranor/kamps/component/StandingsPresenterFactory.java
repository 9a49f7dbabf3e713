/*
 * Builds StandingsPresenter objects for injection. get() reads a Context, ConnectionManager,
 * KampSyncManager, AppPreferences, KampStore, PhaseRepository and StandingsRepository from their
 * providers and passes them, with the ScreenModule, to providePresenter. The module method that
 * builds this presenter is named createHistory, and it receives the arguments in the same order as
 * providePresenter's parameters. Nothing is cached here, so every get() asks the module again with
 * freshly resolved dependencies.
 */
package com.solranor.kamps.component;

import android.content.Context;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.PhaseRepository;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.standings.StandingsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * providePresenter forwards seven dependencies to instance.createHistory, which
 * builds StandingsPresenter.
 */
public final class StandingsPresenterFactory implements Factory<StandingsPresenter> {
  private final ScreenModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConnectionManager> connectionProvider;

  private final Provider<KampSyncManager> kampSyncManagerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<KampStore> kampStoreProvider;

  private final Provider<PhaseRepository> phaseRepositoryProvider;

  private final Provider<StandingsRepository> standingsRepositoryProvider;

  /**
   * Keeps references only; the providers are first read in get(), so building the factory does not
   * build any dependency.
   */
  public StandingsPresenterFactory(ScreenModule module, Provider<Context> contextProvider, Provider<ConnectionManager> connectionProvider, Provider<KampSyncManager> kampSyncManagerProvider, Provider<AppPreferences> preferencesProvider, Provider<KampStore> kampStoreProvider, Provider<PhaseRepository> phaseRepositoryProvider, Provider<StandingsRepository> standingsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.connectionProvider = connectionProvider;
    this.kampSyncManagerProvider = kampSyncManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.kampStoreProvider = kampStoreProvider;
    this.phaseRepositoryProvider = phaseRepositoryProvider;
    this.standingsRepositoryProvider = standingsRepositoryProvider;
  }

  /**
   * If createHistory returns null, NullPointerException is thrown with the message below.
   */
  public static StandingsPresenter providePresenter(
      ScreenModule instance,
      Context context,
      ConnectionManager connection,
      KampSyncManager kampSyncManager,
      AppPreferences preferences,
      KampStore kampStore,
      PhaseRepository phaseRepository,
      StandingsRepository standingsRepository) {
    // The arguments go to createHistory exactly in this method's parameter order, from context
    // through standingsRepository.
    StandingsPresenter standings =
        instance.createHistory(context, connection, kampSyncManager, preferences, kampStore, phaseRepository, standingsRepository);
    Preconditions.checkNotNull(standings, "Cannot return null from a non-@Nullable @Provides method");
    return standings;
  }

  @Override
  public StandingsPresenter get() {
    // All seven providers are resolved left to right before the module is called, and each get()
    // queries them again; if one of them throws, createHistory never runs.
    return providePresenter(module, contextProvider.get(), connectionProvider.get(), kampSyncManagerProvider.get(), preferencesProvider.get(), kampStoreProvider.get(), phaseRepositoryProvider.get(), standingsRepositoryProvider.get());
  }
}
