package com.solranor.kamps.component;

import android.content.Context;
import app.analytics.a_2;
import com.solranor.kamps.shortcuts.AdsController;
import com.solranor.kamps.shortcuts.AppShortcuts;
import com.solranor.kamps.shortcuts.TeamLoader;
import com.solranor.kamps.shortcuts.TeamSaver;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.view.teamDetails.TeamDetailsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state. provideTeamDetails hands eight dependencies to instance.createTeamDetails.
 */
public final class TeamDetailsFactory implements Factory<TeamDetailsPresenter> {
  /**
   * The TeamSaver arrives as notificationalAlterator and is passed on unchanged. createTeamDetails
   * must not return null, or NullPointerException is thrown.
   */
  public static TeamDetailsPresenter provideTeamDetails(
      ScreenModule instance,
      Context context,
      AppPreferences preferences,
      AdsController adsController,
      TeamSaver notificationalAlterator,
      StandingsRepository standingsRepository,
      TeamLoader teamLoader,
      AppShortcuts appShortcuts,
      a_2 analyticsTracker) {
    TeamDetailsPresenter teamDetails =
        instance.createTeamDetails(
            context, preferences,
            adsController, notificationalAlterator,
            standingsRepository, teamLoader,
            appShortcuts, analyticsTracker);
    Preconditions.checkNotNull(teamDetails, "Cannot return null from a non-@Nullable @Provides method");
    return teamDetails;
  }
}
