package com.solranor.kamps.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.SimuladoStepListener;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.shortcuts.KampSyncManager;

/**
 * Forwards to ScreenModule.createKamp. The presenter type is written fully qualified because it is
 * not imported here. A null result throws NullPointerException.
 */
public final class KampFactory implements Factory<com.solranor.kamps.view.kamp.KampPresenter> {
  public static com.solranor.kamps.view.kamp.KampPresenter provideKamp(ScreenModule module, ConnectionManager connectionManager, KampStore KampStore, SimuladoStepListener simuladoStepListener, KampSyncManager kampSyncManager) {
    return Preconditions.checkNotNull(module.createKamp(connectionManager, KampStore, simuladoStepListener, kampSyncManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
