/*
 * Static setters for the activity's two injected fields, presenter and share tracker. Both must be
 * set before onCreate calls attachView.
 */
package com.solranor.kamps.view.matchDetail;

import app.analytics.AnalyticsTracker;

public final class MatchDetailActivity_MembersInjector {

  public static void injectPresenter(
      MatchDetailActivity instance, MatchDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectShareTracker(
      MatchDetailActivity instance, AnalyticsTracker shareTracker) {
    instance.shareTracker = shareTracker;
  }

}
