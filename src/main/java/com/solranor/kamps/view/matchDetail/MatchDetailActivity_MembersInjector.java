package com.solranor.kamps.view.matchDetail;

import app.analytics.AnalyticsTracker;

import d.b_2;

public final class MatchDetailActivity_MembersInjector
    implements b_2<MatchDetailActivity> {

  /**
   * Assigns the package-visible fields directly, so these fields cannot be made private.
   */
  public static void injectPresenter(
      MatchDetailActivity instance, MatchDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectShareTracker(
      MatchDetailActivity instance, AnalyticsTracker shareTracker) {
    instance.shareTracker = shareTracker;
  }

}
