package com.solranor.kamps.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.K;

/**
 * Turns a g.F value into a K through NetworkModule.createRetrofit.
 */
public final class RetrofitFactory implements Factory<K> {
  private final NetworkModule module;

  private final Provider<g.F> configProvider;

  public RetrofitFactory(NetworkModule module, Provider<g.F> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public K get() {
    // g.F is requested on every call, so sharing it depends on how that provider is set up.
    return provideRetrofit(module, configProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module, Provider<g.F> configProvider) {
    return new RetrofitFactory(module, configProvider);
  }

  public static K provideRetrofit(NetworkModule instance, g.F config) {
    // A null K throws NullPointerException.
    return Preconditions.checkNotNull(instance.createRetrofit(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
