/*
 * Builds the KampStore from three other stores by passing a PhaseRepository, a ScorerRepository
 * and a NewsRepository to StorageModule.createScorerPersistence. Each provider is consulted once
 * per get(), so resolving a KampStore first resolves all three stores and whatever each of them
 * needs.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.NewsRepository;
import com.solranor.kamps.database.realm.PhaseRepository;
import com.solranor.kamps.database.realm.ScorerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<KampStore> {
  private final StorageModule module;

  private final Provider<PhaseRepository> phaseRepositoryProvider;

  /**
   * The ScorerRepository is itself built on a StandingsRepository (see GroupFactory), so this
   * provider brings the team store along.
   */
  private final Provider<ScorerRepository> scorerRepositoryProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  public ServiceFactory(
      StorageModule module,
      Provider<PhaseRepository> phaseRepositoryProvider,
      Provider<ScorerRepository> scorerRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    this.module = module;
    this.phaseRepositoryProvider = phaseRepositoryProvider;
    this.scorerRepositoryProvider = scorerRepositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  public static ServiceFactory create(
      StorageModule module,
      Provider<PhaseRepository> phaseRepositoryProvider,
      Provider<ScorerRepository> scorerRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    return new ServiceFactory(module, phaseRepositoryProvider, scorerRepositoryProvider, newsRepositoryProvider);
  }

  /**
   * Passes phase, scorer and news to createScorerPersistence in that order. A null result throws a
   * NullPointerException with the message below.
   */
  public static KampStore provideService(
      StorageModule module,
      PhaseRepository phaseRepository,
      ScorerRepository scorerRepository,
      NewsRepository newsRepository) {
    return Preconditions.checkNotNull(module.createScorerPersistence(phaseRepository, scorerRepository, newsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public KampStore get() {
    // Providers are queried in argument order on every call: phase, then scorer, then news. An
    // exception from an earlier provider stops the later ones from being asked.
    return provideService(module, phaseRepositoryProvider.get(), scorerRepositoryProvider.get(), newsRepositoryProvider.get());
  }
}
