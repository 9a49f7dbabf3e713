/*
 * Fills the networkChecker and tracker fields of a MyWebView from two providers. injectMembers
 * takes one instance from each provider per call and passes it to the matching static setter. Each
 * setter can also be called on its own.
 */
package com.solranor.kamps.view.common;

import app.analytics.AnalyticsTracker;

import com.solranor.kamps.network.ConnectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWebViewMembersInjector implements MembersInjector<MyWebView> {
  private final Provider<ConnectionManager> networkCheckerProvider;
  private final Provider<AnalyticsTracker> trackerProvider;

  public MyWebViewMembersInjector(Provider<ConnectionManager> networkCheckerProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    this.networkCheckerProvider = networkCheckerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(MyWebView instance) {
    // The two fields are independent, so the order of these calls does not matter.
    injectNetworkChecker(instance, networkCheckerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectNetworkChecker(MyWebView instance, ConnectionManager networkChecker) {
    instance.networkChecker = networkChecker;
  }

  public static void injectTracker(MyWebView instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
