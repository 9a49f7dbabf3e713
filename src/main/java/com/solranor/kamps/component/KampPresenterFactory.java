/*
 * Supplies the kamp screen's presenter: get() resolves the ConnectionManager, KampStore,
 * SimuladoStepListener and KampSyncManager from their providers and passes them, with the stored
 * module, to providePresenter. That method hands them to ScreenModule.createKamp and returns the
 * result only if it is non-null. The factory keeps no state beyond the providers fixed at
 * construction.
 */
package com.solranor.kamps.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.SimuladoStepListener;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.shortcuts.KampSyncManager;

/**
 * Forwards to ScreenModule.createKamp. The presenter type is written fully qualified because it is
 * not imported here. A null result throws NullPointerException.
 */
public final class KampPresenterFactory implements Factory<com.solranor.kamps.view.kamp.KampPresenter> {
  private final ScreenModule module;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<KampStore> kampStoreProvider;

  private final Provider<SimuladoStepListener> simuladoStepListenerProvider;

  private final Provider<KampSyncManager> kampSyncManagerProvider;

  /**
   * The arguments are stored unchecked; a null provider surfaces only as a NullPointerException
   * inside get().
   */
  public KampPresenterFactory(ScreenModule module, Provider<ConnectionManager> connectionManagerProvider, Provider<KampStore> kampStoreProvider, Provider<SimuladoStepListener> simuladoStepListenerProvider, Provider<KampSyncManager> kampSyncManagerProvider) {
    this.module = module;
    this.connectionManagerProvider = connectionManagerProvider;
    this.kampStoreProvider = kampStoreProvider;
    this.simuladoStepListenerProvider = simuladoStepListenerProvider;
    this.kampSyncManagerProvider = kampSyncManagerProvider;
  }

  /**
   * Here the parameter named KampStore has the same simple name as its type, so inside the body
   * the name means the passed instance, and createKamp receives that object.
   */
  public static com.solranor.kamps.view.kamp.KampPresenter providePresenter(ScreenModule module, ConnectionManager connectionManager, KampStore KampStore, SimuladoStepListener simuladoStepListener, KampSyncManager kampSyncManager) {
    return Preconditions.checkNotNull(module.createKamp(connectionManager, KampStore, simuladoStepListener, kampSyncManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.solranor.kamps.view.kamp.KampPresenter get() {
    // The providers are read left to right in this order, and each call to get() resolves all four
    // again.
    return providePresenter(module, connectionManagerProvider.get(), kampStoreProvider.get(), simuladoStepListenerProvider.get(), kampSyncManagerProvider.get());
  }
}
