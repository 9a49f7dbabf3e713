package com.solranor.kamps.component;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces the g.F value from a Context. The ConnectionManager and K factories here take g.F as an
 * input.
 */
public final class ConfigFactory implements Factory<g.F> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public ConfigFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public g.F get() {
    // The Context is requested again on every call.
    return provideConfig(module, contextProvider.get());
  }

  public static ConfigFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new ConfigFactory(module, contextProvider);
  }

  public static g.F provideConfig(NetworkModule instance, Context context) {
    // A null from createOkHttpClient throws NullPointerException.
    return Preconditions.checkNotNull(instance.createOkHttpClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
