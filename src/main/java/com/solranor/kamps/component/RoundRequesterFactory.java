/*
 * Assembles a RoundRequester from a PhaseRepository and a BlockingQueue of PhaseTask through
 * module.provideRequestQueueHandler. PhaseTaskQueueFactory, RoundUpdaterFactory and
 * StandingsUpdaterFactory all take a RoundRequester through a provider of their own. get() gathers
 * both inputs and defers to provideRoundRequester, which rejects null.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.shortcuts.update.PhaseTask;
import com.solranor.kamps.shortcuts.update.RoundRequester;
import com.solranor.kamps.database.realm.PhaseRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.BlockingQueue;
import javax.inject.Provider;

public final class RoundRequesterFactory implements Factory<RoundRequester> {
  private final LiveMatchModule2 module;

  private final Provider<PhaseRepository> phaseRepositoryProvider;

  private final Provider<BlockingQueue<PhaseTask>> queueProvider;

  public RoundRequesterFactory(LiveMatchModule2 module, Provider<PhaseRepository> phaseRepositoryProvider, Provider<BlockingQueue<PhaseTask>> queueProvider) {
    this.module = module;
    this.phaseRepositoryProvider = phaseRepositoryProvider;
    this.queueProvider = queueProvider;
  }

  public static RoundRequesterFactory create(LiveMatchModule2 module, Provider<PhaseRepository> phaseRepositoryProvider, Provider<BlockingQueue<PhaseTask>> queueProvider) {
    return new RoundRequesterFactory(module, phaseRepositoryProvider, queueProvider);
  }

  /**
   * Forwards phaseRepository and queue unchanged to module.provideRequestQueueHandler. A null
   * result raises a NullPointerException with the message below instead of being returned.
   */
  public static RoundRequester provideRoundRequester(LiveMatchModule2 module, PhaseRepository phaseRepository, BlockingQueue<PhaseTask> queue) {
    RoundRequester roundRequester = module.provideRequestQueueHandler(phaseRepository, queue);
    Preconditions.checkNotNull(roundRequester, "Cannot return null from a non-@Nullable @Provides method");
    return roundRequester;
  }

  @Override
  public RoundRequester get() {
    // Each call fetches fresh values from both providers, repository first, and calls the module
    // again.
    return provideRoundRequester(module, phaseRepositoryProvider.get(), queueProvider.get());
  }
}
