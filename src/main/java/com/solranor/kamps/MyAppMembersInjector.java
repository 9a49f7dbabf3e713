package com.solranor.kamps;

import com.solranor.kamps.shortcuts.AdsController;
import com.solranor.kamps.shortcuts.AppShortcuts;
import com.solranor.kamps.shortcuts.DualTaskRunner;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.sync.SyncScheduler;

import d.b_2;

public final class MyAppMembersInjector implements b_2<MyApp> {

  public static void injectCacheComponent(final MyApp instance, final KampSyncManager cacheComponent) {
    instance.cacheComponent = cacheComponent;
  }

  public static void injectSyncComponent(final MyApp instance,
      final SyncScheduler syncComponent) {
    instance.syncComponent = syncComponent;
  }

  public static void injectAdsComponent(final MyApp instance,
      final AdsController adsComponent) {
    instance.adsComponent = adsComponent;
  }

  public static void injectStorageComponent(final MyApp instance,
      final DualTaskRunner storageComponent) {
    instance.storageComponent = storageComponent;
  }

  public static void injectNetworkComponent(final MyApp instance,
      final AppShortcuts networkComponent) {
    instance.networkComponent = networkComponent;
  }
}
