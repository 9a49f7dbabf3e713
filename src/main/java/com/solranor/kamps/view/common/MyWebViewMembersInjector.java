package com.solranor.kamps.view.common;

import app.analytics.a_2;

import com.solranor.kamps.network.ConnectionManager;

import d.b_2;

public final class MyWebViewMembersInjector implements b_2<MyWebView> {
  /**
   * Assigns the fields directly, so networkChecker and tracker in MyWebView must stay reachable
   * from this package.
   */
  public static void injectNetworkChecker(MyWebView instance, ConnectionManager networkChecker) {
    instance.networkChecker = networkChecker;
  }

  public static void injectTracker(MyWebView instance, a_2 tracker) {
    instance.tracker = tracker;
  }
}
