/*
 * Produces an AnalyticsTracker through AppModule.provideBackgroundExecutor, which builds a
 * FirebaseAnalyticsTracker from a Context taken from the injected provider.
 */
package com.solranor.kamps.component;

import android.content.Context;

import app.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackgroundExecutorFactory implements Factory<AnalyticsTracker> {
  private final AppModule appModule;

  /**
   * Stored as a Provider so that the Context is fetched only inside get(), not when the factory is
   * constructed.
   */
  private final Provider<Context> contextProvider;

  public BackgroundExecutorFactory(AppModule appModule, Provider<Context> contextProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
  }

  public static BackgroundExecutorFactory create(AppModule appModule,
      Provider<Context> contextProvider) {
    return new BackgroundExecutorFactory(appModule, contextProvider);
  }

  /**
   * Static form for callers that already hold a Context. A null result throws a
   * NullPointerException with the message below.
   */
  public static AnalyticsTracker provideBackgroundExecutor(AppModule appModule, Context context) {
    return Preconditions.checkNotNull(appModule.provideBackgroundExecutor(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AnalyticsTracker get() {
    // Fetches the Context on every get(), and AppModule creates a new tracker for each call. Two
    // get() calls therefore return two separate tracker instances.
    return provideBackgroundExecutor(appModule, contextProvider.get());
  }
}
