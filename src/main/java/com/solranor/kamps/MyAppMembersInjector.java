/*
 * Fills the five injected fields of MyApp. injectMembers takes one value from each Provider and
 * hands it to a static setter that assigns the matching field directly. The static setters can
 * also be called one at a time. Because they write MyApp's package-private fields, this class has
 * to stay in the same package as MyApp.
 */
package com.solranor.kamps;

import com.solranor.kamps.shortcuts.AdsController;
import com.solranor.kamps.shortcuts.AppShortcuts;
import com.solranor.kamps.shortcuts.DualTaskRunner;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.sync.SyncScheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAppMembersInjector implements MembersInjector<MyApp> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks them again. Whether that
   * yields a new or a shared instance depends on the provider behind it.
   */
  private final Provider<KampSyncManager> cacheComponentProvider;

  private final Provider<SyncScheduler> syncComponentProvider;

  private final Provider<AdsController> adsComponentProvider;

  private final Provider<DualTaskRunner> storageComponentProvider;

  private final Provider<AppShortcuts> networkComponentProvider;

  public MyAppMembersInjector(Provider<KampSyncManager> cacheComponentProvider,
      Provider<SyncScheduler> syncComponentProvider, Provider<AdsController> adsComponentProvider,
      Provider<DualTaskRunner> storageComponentProvider,
      Provider<AppShortcuts> networkComponentProvider) {
    this.cacheComponentProvider = cacheComponentProvider;
    this.syncComponentProvider = syncComponentProvider;
    this.adsComponentProvider = adsComponentProvider;
    this.storageComponentProvider = storageComponentProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  @Override
  public void injectMembers(MyApp instance) {
    // Fields are assigned one after another in this order. A provider that throws leaves every
    // later field unassigned.
    injectCacheComponent(instance, cacheComponentProvider.get());
    injectSyncComponent(instance, syncComponentProvider.get());
    injectAdsComponent(instance, adsComponentProvider.get());
    injectStorageComponent(instance, storageComponentProvider.get());
    injectNetworkComponent(instance, networkComponentProvider.get());
  }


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
