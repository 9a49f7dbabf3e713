/*
 * Supplies a BlockingQueue of PhaseTask from module.provideActionQueue and rejects a null result.
 * BlockingQueueFactory yields the same type from module.provideEventQueue, so which queue a
 * consumer gets depends on which factory backs its provider.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.shortcuts.update.PhaseTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.BlockingQueue;

public final class SecondQueueFactory implements Factory<BlockingQueue<PhaseTask>> {
  private final LiveMatchModule2 module;

  public SecondQueueFactory(LiveMatchModule2 module) {
    this.module = module;
  }

  public static SecondQueueFactory create(LiveMatchModule2 module) {
    return new SecondQueueFactory(module);
  }

  /**
   * Takes no inputs besides the module. Nothing is stored here, so repeated calls share a queue
   * only if the module method returns the same one.
   */
  public static BlockingQueue<PhaseTask> provideSecondQueue(LiveMatchModule2 module) {
    BlockingQueue<PhaseTask> queue = module.provideActionQueue();
    Preconditions.checkNotNull(queue, "Cannot return null from a non-@Nullable @Provides method");
    return queue;
  }

  @Override
  public BlockingQueue<PhaseTask> get() {
    return provideSecondQueue(module);
  }
}
