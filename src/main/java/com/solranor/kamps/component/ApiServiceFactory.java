/*
 * Links the Retrofit binding to the GloboesporteApi binding. get() pulls a Retrofit from its
 * provider and passes it, with the stored module, to the static provideApiService.
 * provideApiService can also be called directly when a Retrofit is already at hand.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.network.GloboesporteApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Creates GloboesporteApi from a Retrofit value through NetworkModule.createApiService.
 */
public final class ApiServiceFactory implements Factory<GloboesporteApi> {
  private final NetworkModule module;

  /**
   * Because this field holds a Provider rather than a Retrofit, the factory can be built before
   * any Retrofit exists; nothing is resolved until get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GloboesporteApi get() {
    // Retrofit is fetched from its provider on every call.
    return provideApiService(module, retrofitProvider.get());
  }

  public static ApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  public static GloboesporteApi provideApiService(NetworkModule instance, Retrofit retrofit) {
    // A null from createApiService becomes a NullPointerException with this message and is never
    // returned to the caller.
    return Preconditions.checkNotNull(instance.createApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
