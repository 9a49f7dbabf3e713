/*
 * Produces a DebugPresenter from a Bindable through DebugModule.createDebugController. get()
 * resolves the Bindable on each call and forwards it, with the stored module, to the static
 * provideScreen. FragmentProviderFactory takes a DebugPresenter as one of its inputs.
 */
package com.solranor.kamps.di.ui;

import app.ui.holder.Bindable;
import com.solranor.kamps.debug.DebugPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenFactory implements Factory<DebugPresenter> {
  private final DebugModule module;

  private final Provider<Bindable> sourceProvider;

  public ScreenFactory(DebugModule module, Provider<Bindable> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DebugPresenter get() {
    return provideScreen(module, sourceProvider.get());
  }

  public static ScreenFactory create(DebugModule module,
      Provider<Bindable> sourceProvider) {
    return new ScreenFactory(module, sourceProvider);
  }

  public static DebugPresenter provideScreen(DebugModule instance, Bindable source) {
    // A null DebugPresenter is rejected with NullPointerException.
    return Preconditions.checkNotNull(instance.createDebugController(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
