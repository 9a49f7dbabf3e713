/*
 * Produces a StandingsUpdater through module.provideDispatcher from seven inputs: a
 * MatchLanceUpdater, a PhaseTaskQueue, a KampPhaseParser, a PhaseRepository, a RoundRequester, the
 * GloboesporteApi and a BlockingQueue of PhaseTask. The PhaseTaskQueue and RoundRequester are the
 * types made by PhaseTaskQueueFactory and RoundRequesterFactory. Both of those factories also take
 * a queue, and the PhaseTaskQueue takes a RoundRequester. One StandingsUpdater can thus reach a
 * requester and a queue by more than one path, and these are the same objects only if the
 * providers return shared instances. get() resolves every provider in argument order and passes
 * the results to the static provideStandingsUpdater, which rejects null.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.network.GloboesporteApi;
import com.solranor.kamps.scraper.KampPhaseParser;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;
import com.solranor.kamps.shortcuts.update.PhaseTask;
import com.solranor.kamps.shortcuts.update.PhaseTaskQueue;
import com.solranor.kamps.shortcuts.update.RoundRequester;
import com.solranor.kamps.shortcuts.update.StandingsUpdater;
import com.solranor.kamps.database.realm.PhaseRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.BlockingQueue;
import javax.inject.Provider;

public final class StandingsUpdaterFactory implements Factory<StandingsUpdater> {
  private final LiveMatchModule2 module;

  private final Provider<MatchLanceUpdater> matchLanceUpdaterProvider;

  private final Provider<PhaseTaskQueue> phaseTaskQueueProvider;

  private final Provider<KampPhaseParser> kampPhaseParserProvider;

  private final Provider<PhaseRepository> phaseRepositoryProvider;

  private final Provider<RoundRequester> roundRequesterProvider;

  private final Provider<GloboesporteApi> apiProvider;

  private final Provider<BlockingQueue<PhaseTask>> queueProvider;

  /**
   * Keeps the module plus seven providers, in the same order as the parameters of
   * module.provideDispatcher. None of them is resolved until get().
   */
  public StandingsUpdaterFactory(
      LiveMatchModule2 module,
      Provider<MatchLanceUpdater> matchLanceUpdaterProvider,
      Provider<PhaseTaskQueue> phaseTaskQueueProvider,
      Provider<KampPhaseParser> kampPhaseParserProvider,
      Provider<PhaseRepository> phaseRepositoryProvider,
      Provider<RoundRequester> roundRequesterProvider,
      Provider<GloboesporteApi> apiProvider,
      Provider<BlockingQueue<PhaseTask>> queueProvider) {
    this.module = module;
    this.matchLanceUpdaterProvider = matchLanceUpdaterProvider;
    this.phaseTaskQueueProvider = phaseTaskQueueProvider;
    this.kampPhaseParserProvider = kampPhaseParserProvider;
    this.phaseRepositoryProvider = phaseRepositoryProvider;
    this.roundRequesterProvider = roundRequesterProvider;
    this.apiProvider = apiProvider;
    this.queueProvider = queueProvider;
  }

  public static StandingsUpdaterFactory create(
      LiveMatchModule2 module,
      Provider<MatchLanceUpdater> matchLanceUpdaterProvider,
      Provider<PhaseTaskQueue> phaseTaskQueueProvider,
      Provider<KampPhaseParser> kampPhaseParserProvider,
      Provider<PhaseRepository> phaseRepositoryProvider,
      Provider<RoundRequester> roundRequesterProvider,
      Provider<GloboesporteApi> apiProvider,
      Provider<BlockingQueue<PhaseTask>> queueProvider) {
    return new StandingsUpdaterFactory(module, matchLanceUpdaterProvider, phaseTaskQueueProvider, kampPhaseParserProvider, phaseRepositoryProvider, roundRequesterProvider, apiProvider, queueProvider);
  }

  /**
   * Passes every argument unchanged to module.provideDispatcher. A null result throws a
   * NullPointerException with the message below, so the method never returns null.
   */
  public static StandingsUpdater provideStandingsUpdater(LiveMatchModule2 module, MatchLanceUpdater matchLanceUpdater, PhaseTaskQueue phaseTaskQueue, KampPhaseParser kampPhaseParser, PhaseRepository phaseRepository, RoundRequester roundRequester, GloboesporteApi api, BlockingQueue<PhaseTask> queue) {
    StandingsUpdater standingsUpdater = module.provideDispatcher(matchLanceUpdater, phaseTaskQueue, kampPhaseParser, phaseRepository, roundRequester, api, queue);
    Preconditions.checkNotNull(standingsUpdater, "Cannot return null from a non-@Nullable @Provides method");
    return standingsUpdater;
  }

  @Override
  public StandingsUpdater get() {
    // Seven provider lookups run on every call, matchLanceUpdater first and queue last, before the
    // module runs. An exception in any lookup stops the remaining lookups and the module call.
    return provideStandingsUpdater(module, matchLanceUpdaterProvider.get(), phaseTaskQueueProvider.get(), kampPhaseParserProvider.get(), phaseRepositoryProvider.get(), roundRequesterProvider.get(), apiProvider.get(), queueProvider.get());
  }
}
