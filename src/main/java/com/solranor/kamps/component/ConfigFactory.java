/*
 * get() resolves a Context from its provider and hands it to NetworkModule.createOkHttpClient
 * through the static provideConfig. Construction only stores the module and the provider.
 */
package com.solranor.kamps.component;

import okhttp3.OkHttpClient;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces the OkHttpClient value from a Context. The ConnectionManager and Retrofit factories
 * here take OkHttpClient as an input.
 */
public final class ConfigFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public ConfigFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here: each call asks for a Context and runs createOkHttpClient again, so
    // any reuse of one client depends on how this factory is wrapped.
    return provideConfig(module, contextProvider.get());
  }

  public static ConfigFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new ConfigFactory(module, contextProvider);
  }

  public static OkHttpClient provideConfig(NetworkModule instance, Context context) {
    // checkNotNull rejects a null client with NullPointerException.
    return Preconditions.checkNotNull(instance.createOkHttpClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
