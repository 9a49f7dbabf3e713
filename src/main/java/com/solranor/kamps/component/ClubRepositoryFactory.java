/*
 * Supplies a MatchDateSyncer by taking a network-package MatchRepository and a database.realm
 * MatchRepository from their Providers and passing them, in that order, to
 * LiveMatchModule2.provideMatchSyncer. get() only resolves the Providers. The static
 * provideClubRepository makes the module call and applies the null check.
 */
package com.solranor.kamps.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.shortcuts.MatchDateSyncer;

public final class ClubRepositoryFactory implements Factory<MatchDateSyncer> {
    private final LiveMatchModule2 module;

    /**
     * Despite its name, this supplies the network-package MatchRepository, which is the first
     * argument to provideMatchSyncer.
     */
    private final Provider<com.solranor.kamps.network.MatchRepository> appSettingsProvider;

    private final Provider<MatchRepository> liveServiceProvider;

    public ClubRepositoryFactory(LiveMatchModule2 module, Provider<com.solranor.kamps.network.MatchRepository> appSettingsProvider, Provider<MatchRepository> liveServiceProvider) {
        this.module = module;
        this.appSettingsProvider = appSettingsProvider;
        this.liveServiceProvider = liveServiceProvider;
    }

    public static ClubRepositoryFactory create(LiveMatchModule2 module, Provider<com.solranor.kamps.network.MatchRepository> appSettingsProvider, Provider<MatchRepository> liveServiceProvider) {
        return new ClubRepositoryFactory(module, appSettingsProvider, liveServiceProvider);
    }

    public static MatchDateSyncer provideClubRepository(LiveMatchModule2 module, com.solranor.kamps.network.MatchRepository appSettings, MatchRepository liveService) {
        // A null from provideMatchSyncer throws NullPointerException with this message, so null
        // never reaches a dependent.
        return Preconditions.checkNotNull(module.provideMatchSyncer(appSettings, liveService), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MatchDateSyncer get() {
        // Each call fetches both repositories again and asks the module again; this factory caches
        // nothing.
        return provideClubRepository(this.module, this.appSettingsProvider.get(), this.liveServiceProvider.get());
    }
}
