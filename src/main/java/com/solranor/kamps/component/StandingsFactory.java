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

/**
 * Holds no state. provideStandings forwards seven dependencies to instance.createHistory, which
 * builds StandingsPresenter.
 */
public final class StandingsFactory implements Factory<StandingsPresenter> {
  /**
   * If createHistory returns null, NullPointerException is thrown with the message below.
   */
  public static StandingsPresenter provideStandings(
      ScreenModule instance,
      Context context,
      ConnectionManager connection,
      KampSyncManager kampSyncManager,
      AppPreferences preferences,
      KampStore kampStore,
      PhaseRepository phaseRepository,
      StandingsRepository standingsRepository) {
    StandingsPresenter standings =
        instance.createHistory(context, connection, kampSyncManager, preferences, kampStore, phaseRepository, standingsRepository);
    Preconditions.checkNotNull(standings, "Cannot return null from a non-@Nullable @Provides method");
    return standings;
  }
}
