/*
 * Exposes AppModule.provideContext through the Dagger Factory interface, yielding the application
 * context of the module's Application.
 */
package com.solranor.kamps.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule appModule;

  public ContextFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static ContextFactory create(AppModule appModule) {
    return new ContextFactory(appModule);
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null.
   */
  public static Context provideContext(AppModule appModule) {
    return Preconditions.checkNotNull(appModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideContext(appModule);
  }
}
