/*
 * Exposes AppModule.provideApplication as a Dagger Factory, returning the Application the module
 * was constructed with.
 */
package com.solranor.kamps.component;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
  private final AppModule appModule;

  public ApplicationFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static ApplicationFactory create(AppModule appModule) {
    return new ApplicationFactory(appModule);
  }

  /**
   * The AppModule constructor does not check its argument, so a null application first surfaces
   * here as a NullPointerException with this message.
   */
  public static Application provideApplication(AppModule appModule) {
    return Preconditions.checkNotNull(appModule.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Application get() {
    return provideApplication(appModule);
  }
}
