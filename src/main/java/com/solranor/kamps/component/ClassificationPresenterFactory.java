/*
 * Supplies a ClassificationPresenter on request: get() reads context, preferences, the
 * PhaseTaskQueue, the PhaseRepository and the KampStore from their providers and passes them, with
 * the stored module, to providePresenter. That method delegates to
 * ScreenModule.createClassification. The only state is the final fields set in the constructor, so
 * one factory can serve any number of get() calls.
 */
package com.solranor.kamps.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.PhaseRepository;
import com.solranor.kamps.shortcuts.update.PhaseTaskQueue;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.view.classification.ClassificationPresenter;

/**
 * Static entry point only. It forwards to ScreenModule.createClassification and rejects a null
 * result with a NullPointerException, so that module method must never return null.
 */
public final class ClassificationPresenterFactory implements Factory<ClassificationPresenter> {
  private final ScreenModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> preferencesProvider;

  /**
   * Despite its name, this provider supplies a PhaseTaskQueue, which goes in as the third
   * dependency.
   */
  private final Provider<PhaseTaskQueue> dataSourceProvider;

  private final Provider<PhaseRepository> phaseRepositoryProvider;

  private final Provider<KampStore> kampStoreProvider;

  public ClassificationPresenterFactory(ScreenModule module, Provider<Context> contextProvider, Provider<AppPreferences> preferencesProvider, Provider<PhaseTaskQueue> dataSourceProvider, Provider<PhaseRepository> phaseRepositoryProvider, Provider<KampStore> kampStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.phaseRepositoryProvider = phaseRepositoryProvider;
    this.kampStoreProvider = kampStoreProvider;
  }

  public static ClassificationPresenter providePresenter(ScreenModule module, Context context, AppPreferences preferences, PhaseTaskQueue dataSource, PhaseRepository phaseRepository, KampStore kampStore) {
    // checkNotNull returns its argument unchanged when it is non-null, so the module's presenter
    // comes back as built. A null result throws here, before the caller sees it.
    return Preconditions.checkNotNull(module.createClassification(context, preferences, dataSource, phaseRepository, kampStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ClassificationPresenter get() {
    // All five dependency types are distinct, so passing them in the wrong order would fail to
    // compile rather than swap values.
    return providePresenter(module, contextProvider.get(), preferencesProvider.get(), dataSourceProvider.get(), phaseRepositoryProvider.get(), kampStoreProvider.get());
  }
}
