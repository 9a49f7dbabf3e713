package com.solranor.kamps.component;

import android.content.Context;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.ScorerRepository;
import com.solranor.kamps.view.scorer.ScorerPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state. provideScorer forwards its five dependencies to instance.createScorer in order,
 * and a null presenter throws NullPointerException.
 */
public final class ScorerFactory implements Factory<ScorerPresenter> {
  public static ScorerPresenter provideScorer(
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
}
