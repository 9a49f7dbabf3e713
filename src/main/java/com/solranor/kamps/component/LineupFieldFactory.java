package com.solranor.kamps.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;
import com.solranor.kamps.view.escalacaoMatchField.EscalacaoMatchFieldPresenter;

/**
 * Forwards to ScreenModule.createLineupField, which returns EscalacaoMatchFieldPresenterImpl typed
 * as the interface. A null result is rejected.
 */
public final class LineupFieldFactory implements Factory<EscalacaoMatchFieldPresenter> {
  public static EscalacaoMatchFieldPresenter provideLineupField(ScreenModule module, MatchRepository doubleFaceService, MatchLanceUpdater liveMatchRepository) {
    return Preconditions.checkNotNull(module.createLineupField(doubleFaceService, liveMatchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
