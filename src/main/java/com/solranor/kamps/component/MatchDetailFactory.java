package com.solranor.kamps.component;

import android.content.Context;
import app.analytics.a_2;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.persistence.room.followMatch.FollowMatchRepository;
import com.solranor.kamps.shortcuts.AdsController;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;
import com.solranor.kamps.shortcuts.TeamMatchFilter;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.view.matchDetail.MatchDetailPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state. Its only work is provideMatchDetail, which passes every dependency to
 * instance.createMatchDetail in the same order.
 */
public final class MatchDetailFactory implements Factory<MatchDetailPresenter> {
  /**
   * If createMatchDetail returns null, NullPointerException is thrown with the message below, so
   * callers always get a non-null presenter.
   */
  public static MatchDetailPresenter provideMatchDetail(
      ScreenModule instance,
      Context context,
      ConnectionManager connection,
      TeamMatchFilter spotlight,
      MatchRepository matchDb,
      FollowMatchRepository following,
      StandingsRepository leagueDb,
      AdsController ads,
      AppPreferences preferences,
      MatchLanceUpdater matchLanceUpdater,
      a_2 analyticsTracker) {
    MatchDetailPresenter matchDetail =
        instance.createMatchDetail(
            context,
            connection,
            spotlight,
            matchDb,
            following,
            leagueDb,
            ads,
            preferences,
            matchLanceUpdater,
            analyticsTracker);
    Preconditions.checkNotNull(matchDetail, "Cannot return null from a non-@Nullable @Provides method");
    return matchDetail;
  }
}
