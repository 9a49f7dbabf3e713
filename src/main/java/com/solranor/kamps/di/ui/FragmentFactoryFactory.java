/*
 * Builds an AndroidX FragmentFactory from a map of Fragment classes to Fragment providers. get()
 * resolves the map from providerMapProvider and passes it to
 * FragmentFactoryModule.createFragmentFactory through the static provideFragmentFactory. Unlike
 * the other factories in this document, this class has no create() method, so it is built with its
 * constructor.
 */
package com.solranor.kamps.di.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

public final class FragmentFactoryFactory implements Factory<FragmentFactory> {
  private final FragmentFactoryModule module;

  /**
   * The map itself is fetched again on every get().
   */
  private final Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> providerMapProvider;

  public FragmentFactoryFactory(FragmentFactoryModule module,
      Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> providerMapProvider) {
    this.module = module;
    this.providerMapProvider = providerMapProvider;
  }

  @Override
  public FragmentFactory get() {
    return provideFragmentFactory(module, providerMapProvider.get());
  }

  public static FragmentFactory provideFragmentFactory(FragmentFactoryModule instance,
      Map<Class<? extends Fragment>, Provider<Fragment>> providerMap) {
    // A null FragmentFactory triggers NullPointerException.
    return Preconditions.checkNotNull(instance.createFragmentFactory(providerMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
