package com.solranor.kamps.component;

import android.content.Context;
import app.analytics.a_2;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.shortcuts.MatchDateSyncer;
import com.solranor.kamps.shortcuts.TeamLoader;
import com.solranor.kamps.shortcuts.update.RoundRequester;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.database.realm.PhaseRepository;
import com.solranor.kamps.database.realm.SimuladoStepListener;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.match.MatchListPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state. provideMatchList passes its thirteen dependencies to instance.createFeed in
 * declaration order.
 */
public final class MatchListFactory implements Factory<MatchListPresenter> {
  /**
   * Here connection comes before context, following createFeed's parameter list. A null presenter
   * from createFeed throws NullPointerException instead of being returned.
   */
  public static MatchListPresenter provideMatchList(
      ScreenModule instance,
      ConnectionManager connection,
      Context context,
      KampSyncManager kampSyncManager,
      RoundRequester roundRequester,
      TeamLoader teamLoader,
      MatchDateSyncer matchDateSyncer,
      KampStore kampStore,
      PhaseRepository phaseRepository,
      StandingsRepository standingsRepository,
      MatchRepository matchRepository,
      SimuladoStepListener simuladoStepListener,
      AppPreferences preferences,
      a_2 analyticsTracker) {
    MatchListPresenter matchList =
        instance.createFeed(
            connection,
            context,
            kampSyncManager,
            roundRequester,
            teamLoader,
            matchDateSyncer,
            kampStore,
            phaseRepository,
            standingsRepository,
            matchRepository,
            simuladoStepListener,
            preferences,
            analyticsTracker);
    Preconditions.checkNotNull(matchList, "Cannot return null from a non-@Nullable @Provides method");
    return matchList;
  }
}
