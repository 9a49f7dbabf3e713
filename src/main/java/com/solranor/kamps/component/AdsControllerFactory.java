/*
 * Builds an AdsController by passing an AppPreferences, a Context, a StandingsRepository and a
 * KampStore to module.provideMatchTracker. get() pulls one value from each provider and hands the
 * four values to the static provideAdsController, which makes the module call and rejects a null
 * result. The factory keeps only the module and the provider references and caches nothing, so
 * every get() repeats the four lookups and the module call.
 */
package com.solranor.kamps.component;

import android.content.Context;
import com.solranor.kamps.shortcuts.AdsController;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.StandingsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdsControllerFactory implements Factory<AdsController> {
  private final LiveMatchModule2 module;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<StandingsRepository> dataProvider;

  private final Provider<KampStore> kampStoreProvider;

  /**
   * Stores the module and providers without checking them. A null module or provider only shows up
   * later, as a NullPointerException when get() runs.
   */
  public AdsControllerFactory(
      LiveMatchModule2 module,
      Provider<AppPreferences> preferencesProvider,
      Provider<Context> contextProvider,
      Provider<StandingsRepository> dataProvider,
      Provider<KampStore> kampStoreProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.kampStoreProvider = kampStoreProvider;
  }

  public static AdsControllerFactory create(
      LiveMatchModule2 module,
      Provider<AppPreferences> preferencesProvider,
      Provider<Context> contextProvider,
      Provider<StandingsRepository> dataProvider,
      Provider<KampStore> kampStoreProvider) {
    return new AdsControllerFactory(module, preferencesProvider, contextProvider, dataProvider, kampStoreProvider);
  }

  public static AdsController provideAdsController(LiveMatchModule2 module, AppPreferences preferences, Context context, StandingsRepository data, KampStore kampStore) {
    AdsController adsController = module.provideMatchTracker(preferences, context, data, kampStore);
    // A null from the module fails here with a NullPointerException carrying this message, so
    // callers never receive null.
    Preconditions.checkNotNull(adsController, "Cannot return null from a non-@Nullable @Provides method");
    return adsController;
  }

  @Override
  public AdsController get() {
    // Java evaluates the arguments left to right, so preferences are fetched first and kampStore
    // last. If any provider throws, the module is never called.
    return provideAdsController(module, preferencesProvider.get(), contextProvider.get(), dataProvider.get(), kampStoreProvider.get());
  }
}
