package com.solranor.kamps.component;

import android.content.Context;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.shortcuts.TeamSaver;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.view.team.ChooseCurrentTeamPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state. provideTeam passes connection, context, the TeamSaver and standingsRepository to
 * instance.createTeam in that order. A null presenter throws NullPointerException.
 */
public final class TeamFactory implements Factory<ChooseCurrentTeamPresenter> {
  public static ChooseCurrentTeamPresenter provideTeam(
      ScreenModule instance,
      ConnectionManager connection,
      Context context,
      TeamSaver spotlightLauncher,
      StandingsRepository standingsRepository) {
    ChooseCurrentTeamPresenter team =
        instance.createTeam(connection, context, spotlightLauncher, standingsRepository);
    Preconditions.checkNotNull(team, "Cannot return null from a non-@Nullable @Provides method");
    return team;
  }
}
