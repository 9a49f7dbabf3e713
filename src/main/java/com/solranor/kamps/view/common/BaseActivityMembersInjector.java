package com.solranor.kamps.view.common;

import com.solranor.kamps.shortcuts.ThemeManager;

import d.b_2;

public final class BaseActivityMembersInjector implements b_2<BaseActivity> {
  /**
   * Writes the field directly, so activityManager must stay reachable from this package.
   */
  public static void injectField(BaseActivity instance, ThemeManager activityManager) {
    instance.activityManager = activityManager;
  }
}
