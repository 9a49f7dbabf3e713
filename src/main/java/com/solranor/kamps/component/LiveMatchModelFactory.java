/*
 * Supplies a LiveMatchModel by calling LiveMatchModule.createLiveMatchModel, which needs no
 * inputs. get() passes the stored module to the static provideLiveMatchModel.
 */
package com.solranor.kamps.component;

import com.solranor.core.data.liveMatch.LiveMatchModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveMatchModelFactory implements Factory<LiveMatchModel> {
  private final LiveMatchModule module;

  public LiveMatchModelFactory(LiveMatchModule module) {
    this.module = module;
  }

  @Override
  public LiveMatchModel get() {
    return provideLiveMatchModel(module);
  }

  public static LiveMatchModelFactory create(LiveMatchModule module) {
    return new LiveMatchModelFactory(module);
  }

  public static LiveMatchModel provideLiveMatchModel(LiveMatchModule instance) {
    // Every result goes through checkNotNull, so a null model throws NullPointerException instead
    // of being returned.
    return Preconditions.checkNotNull(instance.createLiveMatchModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
