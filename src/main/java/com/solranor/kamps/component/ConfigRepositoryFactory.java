/*
 * Supplies a DualTaskRunner by passing a StandingsUpdater and then a RoundUpdater to
 * LiveMatchModule2.provideLiveScoreRunner. get() resolves the two Providers. The static
 * provideConfigRepository makes the module call and applies the null check, so it can also be used
 * directly with ready-made arguments.
 */
package com.solranor.kamps.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.solranor.kamps.shortcuts.DualTaskRunner;
import com.solranor.kamps.shortcuts.update.RoundUpdater;
import com.solranor.kamps.shortcuts.update.StandingsUpdater;

public final class ConfigRepositoryFactory implements Factory<DualTaskRunner> {
    private final LiveMatchModule2 module;

    /**
     * Named as a cache source, but it holds the StandingsUpdater, which is the first argument to
     * provideLiveScoreRunner.
     */
    private final Provider<StandingsUpdater> cacheSourceProvider;

    private final Provider<RoundUpdater> remoteSourceProvider;

    public ConfigRepositoryFactory(LiveMatchModule2 module, Provider<StandingsUpdater> cacheSourceProvider, Provider<RoundUpdater> remoteSourceProvider) {
        this.module = module;
        this.cacheSourceProvider = cacheSourceProvider;
        this.remoteSourceProvider = remoteSourceProvider;
    }

    public static ConfigRepositoryFactory create(LiveMatchModule2 module, Provider<StandingsUpdater> cacheSourceProvider, Provider<RoundUpdater> remoteSourceProvider) {
        return new ConfigRepositoryFactory(module, cacheSourceProvider, remoteSourceProvider);
    }

    public static DualTaskRunner provideConfigRepository(LiveMatchModule2 module, StandingsUpdater cacheSource, RoundUpdater remoteSource) {
        // A null from provideLiveScoreRunner is rejected with NullPointerException rather than
        // returned.
        return Preconditions.checkNotNull(module.provideLiveScoreRunner(cacheSource, remoteSource), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DualTaskRunner get() {
        // Both updaters are fetched on every call, so whether instances are shared depends on how
        // StandingsUpdater and RoundUpdater are bound.
        return provideConfigRepository(module, this.cacheSourceProvider.get(), this.remoteSourceProvider.get());
    }
}
