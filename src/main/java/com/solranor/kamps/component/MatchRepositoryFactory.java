/*
 * Supplies a TeamMatchFilter built by LiveMatchModule2.provideMatchState from a single
 * StandingsRepository. get() resolves that one Provider and delegates to the static
 * provideMatchRepository, which rejects a null result with NullPointerException.
 */
package com.solranor.kamps.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.shortcuts.TeamMatchFilter;

public final class MatchRepositoryFactory implements Factory<TeamMatchFilter> {
    private final LiveMatchModule2 module;

    /**
     * Named as a settings service, but it supplies the database.realm StandingsRepository.
     */
    private final Provider<StandingsRepository> settingsServiceProvider;

    public MatchRepositoryFactory(LiveMatchModule2 module, Provider<StandingsRepository> settingsServiceProvider) {
        this.module = module;
        this.settingsServiceProvider = settingsServiceProvider;
    }

    public static MatchRepositoryFactory create(LiveMatchModule2 module, Provider<StandingsRepository> settingsServiceProvider) {
        return new MatchRepositoryFactory(module, settingsServiceProvider);
    }

    public static TeamMatchFilter provideMatchRepository(LiveMatchModule2 module, StandingsRepository settingsService) {
        return Preconditions.checkNotNull(module.provideMatchState(settingsService), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TeamMatchFilter get() {
        // Fetches the StandingsRepository on each call and asks the module again, so each call may
        // yield a new filter.
        return provideMatchRepository(this.module, this.settingsServiceProvider.get());
    }
}
