/*
 * Supplies a MatchControllerPresenter: get() resolves a Context, a PhaseRepository and a KampStore
 * from the stored providers and passes them, with the module, to providePresenter, which delegates
 * to ScreenModule.createMatchController.
 */
package com.solranor.kamps.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.PhaseRepository;
import com.solranor.kamps.view.matchController.MatchControllerPresenter;

/**
 * Forwards to ScreenModule.createMatchController and turns a null result into a
 * NullPointerException carrying the message below.
 */
public final class MatchControllerPresenterFactory implements Factory<MatchControllerPresenter> {
  private final ScreenModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PhaseRepository> phaseRepositoryProvider;

  private final Provider<KampStore> kampStoreProvider;

  /**
   * The providers are stored as given; nothing is resolved until get() runs.
   */
  public MatchControllerPresenterFactory(ScreenModule module, Provider<Context> contextProvider, Provider<PhaseRepository> phaseRepositoryProvider, Provider<KampStore> kampStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.phaseRepositoryProvider = phaseRepositoryProvider;
    this.kampStoreProvider = kampStoreProvider;
  }

  public static MatchControllerPresenter providePresenter(ScreenModule module, Context context, PhaseRepository phaseRepository, KampStore kampStore) {
    // A non-null presenter is returned exactly as createMatchController built it.
    return Preconditions.checkNotNull(module.createMatchController(context, phaseRepository, kampStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MatchControllerPresenter get() {
    // Each call asks all three providers again, in this left-to-right order.
    return providePresenter(module, contextProvider.get(), phaseRepositoryProvider.get(), kampStoreProvider.get());
  }
}
