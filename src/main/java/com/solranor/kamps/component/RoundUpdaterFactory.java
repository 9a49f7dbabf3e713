/*
 * Yields a RoundUpdater built by module.provideSyncQueueWorker from five inputs: the
 * GloboesporteApi, a MatchLanceUpdater, a MatchRepository, a RoundRequester and a BlockingQueue of
 * PhaseTask. get() resolves all five providers left to right, then calls the static
 * provideRoundUpdater, which makes the module call and fails fast on null. The queue and the
 * requester arrive through separate providers. Whether this updater and its RoundRequester act on
 * the same queue therefore depends on those providers returning one shared instance.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.network.GloboesporteApi;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;
import com.solranor.kamps.shortcuts.update.PhaseTask;
import com.solranor.kamps.shortcuts.update.RoundRequester;
import com.solranor.kamps.shortcuts.update.RoundUpdater;
import com.solranor.kamps.database.realm.MatchRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.BlockingQueue;
import javax.inject.Provider;

public final class RoundUpdaterFactory implements Factory<RoundUpdater> {
  private final LiveMatchModule2 module;

  private final Provider<GloboesporteApi> apiProvider;

  private final Provider<MatchLanceUpdater> matchLanceUpdaterProvider;

  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<RoundRequester> roundRequesterProvider;

  private final Provider<BlockingQueue<PhaseTask>> queueProvider;

  /**
   * Takes providers rather than instances, so nothing is resolved at construction. Dependencies
   * are obtained only when get() runs.
   */
  public RoundUpdaterFactory(
      LiveMatchModule2 module,
      Provider<GloboesporteApi> apiProvider,
      Provider<MatchLanceUpdater> matchLanceUpdaterProvider,
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<RoundRequester> roundRequesterProvider,
      Provider<BlockingQueue<PhaseTask>> queueProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.matchLanceUpdaterProvider = matchLanceUpdaterProvider;
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.roundRequesterProvider = roundRequesterProvider;
    this.queueProvider = queueProvider;
  }

  public static RoundUpdaterFactory create(
      LiveMatchModule2 module,
      Provider<GloboesporteApi> apiProvider,
      Provider<MatchLanceUpdater> matchLanceUpdaterProvider,
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<RoundRequester> roundRequesterProvider,
      Provider<BlockingQueue<PhaseTask>> queueProvider) {
    return new RoundUpdaterFactory(module, apiProvider, matchLanceUpdaterProvider, matchRepositoryProvider, roundRequesterProvider, queueProvider);
  }

  /**
   * Every argument goes to the module unchanged. A null return is turned into a
   * NullPointerException carrying the message below, so this method never returns null.
   */
  public static RoundUpdater provideRoundUpdater(LiveMatchModule2 module, GloboesporteApi api, MatchLanceUpdater matchLanceUpdater, MatchRepository matchRepository, RoundRequester roundRequester, BlockingQueue<PhaseTask> queue) {
    RoundUpdater roundUpdater = module.provideSyncQueueWorker(api, matchLanceUpdater, matchRepository, roundRequester, queue);
    Preconditions.checkNotNull(roundUpdater, "Cannot return null from a non-@Nullable @Provides method");
    return roundUpdater;
  }

  @Override
  public RoundUpdater get() {
    // If any provider throws, the later providers are not consulted and the module method never
    // runs. Since nothing is cached, every call repeats all five lookups.
    return provideRoundUpdater(module, apiProvider.get(), matchLanceUpdaterProvider.get(), matchRepositoryProvider.get(), roundRequesterProvider.get(), queueProvider.get());
  }
}
