/*
 * Produces a Fragment from a DebugViewFactory and a DebugPresenter by calling
 * DebugModule.createDebugFragment. On each call, get() resolves the DebugViewFactory provider
 * before the DebugPresenter provider. It then delegates to the static provideFragment, which does
 * the module call and the null check. The constructor and create() only store the module and the
 * providers.
 */
package com.solranor.kamps.di.ui;

import androidx.fragment.app.Fragment;
import com.solranor.kamps.debug.DebugPresenter;
import com.solranor.kamps.debug.DebugViewFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FragmentProviderFactory implements Factory<Fragment> {
  private final DebugModule module;

  private final Provider<DebugViewFactory> dataProvider;

  /**
   * Yields the DebugPresenter, the type ScreenFactory produces, which createDebugFragment receives
   * as its second argument.
   */
  private final Provider<DebugPresenter> screenProvider;

  public FragmentProviderFactory(DebugModule module, Provider<DebugViewFactory> dataProvider,
      Provider<DebugPresenter> screenProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.screenProvider = screenProvider;
  }

  @Override
  public Fragment get() {
    return provideFragment(module, dataProvider.get(), screenProvider.get());
  }

  public static FragmentProviderFactory create(DebugModule module,
      Provider<DebugViewFactory> dataProvider, Provider<DebugPresenter> screenProvider) {
    return new FragmentProviderFactory(module, dataProvider, screenProvider);
  }

  public static Fragment provideFragment(DebugModule instance, DebugViewFactory data,
      DebugPresenter screen) {
    // A null Fragment becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.createDebugFragment(data, screen), "Cannot return null from a non-@Nullable @Provides method");
  }
}
