/*
 * Builds the ConnectionManager binding from two upstream bindings through
 * NetworkModule.createConnectionManager. The constructor and create() only store the module and
 * the providers, so neither dependency is touched until get(). get() resolves both providers on
 * each call and passes them through the static provideService. provideService can also be called
 * directly with ready values, which skips the providers.
 */
package com.solranor.kamps.component;

import okhttp3.OkHttpClient;
import android.app.Application;
import com.solranor.kamps.network.ConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds ConnectionManager from the Application and an OkHttpClient value, both taken from providers.
 */
public final class ApplicationServiceFactory implements Factory<ConnectionManager> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The field name says config, but the type is Provider<OkHttpClient>; get() calls it once for
   * each ConnectionManager it builds.
   */
  private final Provider<OkHttpClient> configProvider;

  public ApplicationServiceFactory(NetworkModule module, Provider<Application> applicationProvider,
      Provider<OkHttpClient> configProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ConnectionManager get() {
    // The Application is resolved before OkHttpClient because arguments are evaluated left to right.
    return provideService(module, applicationProvider.get(), configProvider.get());
  }

  public static ApplicationServiceFactory create(NetworkModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> configProvider) {
    return new ApplicationServiceFactory(module, applicationProvider, configProvider);
  }

  public static ConnectionManager provideService(NetworkModule instance, Application application,
      OkHttpClient config) {
    // A null ConnectionManager is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.createConnectionManager(application, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
