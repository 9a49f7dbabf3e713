package com.solranor.kamps.component;

import com.solranor.kamps.network.GloboesporteApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.K;

/**
 * Creates GloboesporteApi from a K value through NetworkModule.createApiService.
 */
public final class ApiServiceFactory implements Factory<GloboesporteApi> {
  private final NetworkModule module;

  private final Provider<K> retrofitProvider;

  public ApiServiceFactory(NetworkModule module, Provider<K> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GloboesporteApi get() {
    // K is fetched from its provider on every call.
    return provideApiService(module, retrofitProvider.get());
  }

  public static ApiServiceFactory create(NetworkModule module,
      Provider<K> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  public static GloboesporteApi provideApiService(NetworkModule instance, K retrofit) {
    // A null API instance throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
