/*
 * Copies a ThemeManager from its provider into the activityManager field of a BaseActivity.
 * injectMembers fetches one instance per call and passes it to the static injectField, which can
 * also be called on its own.
 */
package com.solranor.kamps.view.common;

import com.solranor.kamps.shortcuts.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ThemeManager> activityManagerProvider;

  public BaseActivityMembersInjector(Provider<ThemeManager> activityManagerProvider) {
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectField(instance, activityManagerProvider.get());
  }

  public static void injectField(BaseActivity instance, ThemeManager activityManager) {
    instance.activityManager = activityManager;
  }
}
