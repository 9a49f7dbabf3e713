/*
 * Supplies a DebugViewFactory by calling DebugModule.createDebugViewFactory, which takes no
 * inputs. get() forwards the stored module to the static provideData, and FragmentProviderFactory
 * takes a DebugViewFactory as its first input.
 */
package com.solranor.kamps.di.ui;

import com.solranor.kamps.debug.DebugViewFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataProviderFactory implements Factory<DebugViewFactory> {
  private final DebugModule module;

  public DataProviderFactory(DebugModule module) {
    this.module = module;
  }

  @Override
  public DebugViewFactory get() {
    return provideData(module);
  }

  public static DataProviderFactory create(DebugModule module) {
    return new DataProviderFactory(module);
  }

  public static DebugViewFactory provideData(DebugModule instance) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.createDebugViewFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
