/*
 * Creates a PhaseTaskQueue by passing a RoundRequester and a BlockingQueue of PhaseTask to
 * module.provideRequestWorker. get() fetches the requester and then the queue, and hands both to
 * the static providePhaseTaskQueue, which rejects a null result. RoundRequesterFactory also takes
 * its own queue provider. The requester and this worker therefore see one queue only when both
 * providers return the same instance.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.shortcuts.update.PhaseTask;
import com.solranor.kamps.shortcuts.update.PhaseTaskQueue;
import com.solranor.kamps.shortcuts.update.RoundRequester;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.BlockingQueue;
import javax.inject.Provider;

public final class PhaseTaskQueueFactory implements Factory<PhaseTaskQueue> {
  private final LiveMatchModule2 module;

  private final Provider<RoundRequester> roundRequesterProvider;

  private final Provider<BlockingQueue<PhaseTask>> queueProvider;

  public PhaseTaskQueueFactory(LiveMatchModule2 module, Provider<RoundRequester> roundRequesterProvider, Provider<BlockingQueue<PhaseTask>> queueProvider) {
    this.module = module;
    this.roundRequesterProvider = roundRequesterProvider;
    this.queueProvider = queueProvider;
  }

  public static PhaseTaskQueueFactory create(LiveMatchModule2 module, Provider<RoundRequester> roundRequesterProvider, Provider<BlockingQueue<PhaseTask>> queueProvider) {
    return new PhaseTaskQueueFactory(module, roundRequesterProvider, queueProvider);
  }

  /**
   * Passes both arguments straight to the module. If the module returns null, this throws a
   * NullPointerException with the message below.
   */
  public static PhaseTaskQueue providePhaseTaskQueue(LiveMatchModule2 module, RoundRequester roundRequester, BlockingQueue<PhaseTask> queue) {
    PhaseTaskQueue phaseTaskQueue = module.provideRequestWorker(roundRequester, queue);
    Preconditions.checkNotNull(phaseTaskQueue, "Cannot return null from a non-@Nullable @Provides method");
    return phaseTaskQueue;
  }

  @Override
  public PhaseTaskQueue get() {
    // The requester is obtained before the queue because arguments are evaluated left to right. If
    // either provider throws, the module is not called.
    return providePhaseTaskQueue(module, roundRequesterProvider.get(), queueProvider.get());
  }
}
