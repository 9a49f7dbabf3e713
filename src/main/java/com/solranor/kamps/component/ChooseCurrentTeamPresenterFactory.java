/*
 * Builds a ChooseCurrentTeamPresenter on request: the constructor stores the ScreenModule and four
 * providers, get() pulls one value from each provider, and the static providePresenter calls the
 * module and checks the result. The static method can also be called directly with ready-made
 * dependencies, without going through the providers.
 */
package com.solranor.kamps.component;

import android.content.Context;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.shortcuts.TeamSaver;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.view.team.ChooseCurrentTeamPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * providePresenter passes connection, context, the TeamSaver and standingsRepository to
 * instance.createTeam in that order. A null presenter throws NullPointerException.
 */
public final class ChooseCurrentTeamPresenterFactory implements Factory<ChooseCurrentTeamPresenter> {
  private final ScreenModule module;

  private final Provider<ConnectionManager> connectionProvider;

  private final Provider<Context> contextProvider;

  /**
   * Although the name says otherwise, this provider supplies the TeamSaver, which get() passes as
   * the third dependency.
   */
  private final Provider<TeamSaver> spotlightLauncherProvider;

  private final Provider<StandingsRepository> standingsRepositoryProvider;

  /**
   * The constructor stores each argument without checking it, so a null provider fails only later,
   * when get() calls it.
   */
  public ChooseCurrentTeamPresenterFactory(ScreenModule module, Provider<ConnectionManager> connectionProvider, Provider<Context> contextProvider, Provider<TeamSaver> spotlightLauncherProvider, Provider<StandingsRepository> standingsRepositoryProvider) {
    this.module = module;
    this.connectionProvider = connectionProvider;
    this.contextProvider = contextProvider;
    this.spotlightLauncherProvider = spotlightLauncherProvider;
    this.standingsRepositoryProvider = standingsRepositoryProvider;
  }

  public static ChooseCurrentTeamPresenter providePresenter(
      ScreenModule instance,
      ConnectionManager connection,
      Context context,
      TeamSaver spotlightLauncher,
      StandingsRepository standingsRepository) {
    // The module alone decides which presenter is built; this method adds only the null check
    // below.
    ChooseCurrentTeamPresenter team =
        instance.createTeam(connection, context, spotlightLauncher, standingsRepository);
    Preconditions.checkNotNull(team, "Cannot return null from a non-@Nullable @Provides method");
    return team;
  }

  @Override
  public ChooseCurrentTeamPresenter get() {
    // Every call asks each provider again, so whether repeated presenters share a dependency
    // depends on that provider's scope. The arguments are read left to right: connection, context,
    // TeamSaver, repository.
    return providePresenter(module, connectionProvider.get(), contextProvider.get(), spotlightLauncherProvider.get(), standingsRepositoryProvider.get());
  }
}
