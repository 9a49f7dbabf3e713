package com.solranor.kamps.component;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Turns an OkHttpClient value into a Retrofit through NetworkModule.createRetrofit.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> configProvider;

  public RetrofitFactory(NetworkModule module, Provider<OkHttpClient> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    // OkHttpClient is requested on every call, so sharing it depends on how that provider is set up.
    return provideRetrofit(module, configProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module, Provider<OkHttpClient> configProvider) {
    return new RetrofitFactory(module, configProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient config) {
    // A null Retrofit throws NullPointerException.
    return Preconditions.checkNotNull(instance.createRetrofit(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
