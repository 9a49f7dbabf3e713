/*
 * Supplies a BlockingQueue of PhaseTask items taken from module.provideEventQueue, and refuses a
 * null result.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.shortcuts.update.PhaseTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.BlockingQueue;

public final class BlockingQueueFactory implements Factory<BlockingQueue<PhaseTask>> {
  private final LiveMatchModule2 module;

  public BlockingQueueFactory(LiveMatchModule2 module) {
    this.module = module;
  }

  public static BlockingQueueFactory create(LiveMatchModule2 module) {
    return new BlockingQueueFactory(module);
  }

  /**
   * The module method takes no inputs, so the result depends only on the module. Nothing is kept
   * here, so module.provideEventQueue decides whether repeated calls return one queue or new ones.
   */
  public static BlockingQueue<PhaseTask> provideQueue(LiveMatchModule2 module) {
    BlockingQueue<PhaseTask> queue = module.provideEventQueue();
    Preconditions.checkNotNull(queue, "Cannot return null from a non-@Nullable @Provides method");
    return queue;
  }

  @Override
  public BlockingQueue<PhaseTask> get() {
    return provideQueue(module);
  }
}
