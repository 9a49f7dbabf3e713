/*
 * Supplies the main screen's presenter from the largest dependency set in this package. The
 * constructor stores the ScreenModule and twelve providers unchanged. get() resolves every
 * provider and passes the values to the static providePresenter, which calls the module and
 * null-checks the result. The only state is these final fields, so get() can be called repeatedly,
 * and each call asks all twelve providers again.
 */
package com.solranor.kamps.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import com.solranor.kamps.database.realm.KampQueries;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.PhaseRepository;
import com.solranor.kamps.database.realm.SimuladoStepListener;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.shortcuts.AdsController;
import com.solranor.kamps.shortcuts.AppShortcuts;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.storage.preferences.AppPreferences;

/**
 * Forwards the same twelve arguments, in the same order, to ScreenModule.createMainScreen. The
 * parameter named KampStore obscures the type, so inside the method it means the instance. A null
 * result throws NullPointerException.
 */
public final class MainPresenterFactory implements Factory<com.solranor.kamps.view.main.MainPresenter> {
    private final ScreenModule module;

    private final Provider<Context> contextProvider;

    private final Provider<ConnectionManager> connectionManagerProvider;

    private final Provider<KampSyncManager> kampSyncManagerProvider;

    private final Provider<AppPreferences> preferencesProvider;

    private final Provider<AdsController> adsControllerProvider;

    /**
     * Despite its name, this provider supplies an AppShortcuts instance.
     */
    private final Provider<AppShortcuts> appShortcutsUtilsProvider;

    private final Provider<KampStore> kampStoreProvider;

    private final Provider<PhaseRepository> phaseRepositoryProvider;

    /**
     * Supplies KampQueries, which goes to the module between the PhaseRepository and the
     * StandingsRepository.
     */
    private final Provider<KampQueries> kampQueriesProvider;

    private final Provider<StandingsRepository> standingsRepositoryProvider;

    private final Provider<SimuladoStepListener> simuladoStepListenerProvider;

    /**
     * Despite its name, this provider supplies the AnalyticsTracker, the last dependency in every
     * parameter list here.
     */
    private final Provider<AnalyticsTracker> sportanalyticsProvider;

    /**
     * Constructor parameters follow the same order as providePresenter's after the module. None
     * are checked for null, so a null provider fails only when get() calls it.
     */
    public MainPresenterFactory(ScreenModule module, Provider<Context> contextProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<KampSyncManager> kampSyncManagerProvider, Provider<AppPreferences> preferencesProvider, Provider<AdsController> adsControllerProvider, Provider<AppShortcuts> appShortcutsUtilsProvider, Provider<KampStore> kampStoreProvider, Provider<PhaseRepository> phaseRepositoryProvider, Provider<KampQueries> kampQueriesProvider, Provider<StandingsRepository> standingsRepositoryProvider, Provider<SimuladoStepListener> simuladoStepListenerProvider, Provider<AnalyticsTracker> sportanalyticsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.connectionManagerProvider = connectionManagerProvider;
        this.kampSyncManagerProvider = kampSyncManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.adsControllerProvider = adsControllerProvider;
        this.appShortcutsUtilsProvider = appShortcutsUtilsProvider;
        this.kampStoreProvider = kampStoreProvider;
        this.phaseRepositoryProvider = phaseRepositoryProvider;
        this.kampQueriesProvider = kampQueriesProvider;
        this.standingsRepositoryProvider = standingsRepositoryProvider;
        this.simuladoStepListenerProvider = simuladoStepListenerProvider;
        this.sportanalyticsProvider = sportanalyticsProvider;
    }

    /**
     * All twelve dependency types differ from one another, so a misordered call to
     * createMainScreen would fail to compile rather than pass the wrong object.
     */
    public static com.solranor.kamps.view.main.MainPresenter providePresenter(ScreenModule module, Context context, ConnectionManager connectionManager, KampSyncManager kampSyncManager, AppPreferences preferences, AdsController adsController, AppShortcuts appShortcutsUtils, KampStore KampStore, PhaseRepository phaseRepository, KampQueries kampQueries, StandingsRepository standingsRepository, SimuladoStepListener simuladoStepListener, AnalyticsTracker sportanalytics) {
        return Preconditions.checkNotNull(module.createMainScreen(context, connectionManager, kampSyncManager, preferences, adsController, appShortcutsUtils, KampStore, phaseRepository, kampQueries, standingsRepository, simuladoStepListener, sportanalytics), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.solranor.kamps.view.main.MainPresenter get() {
        // Java evaluates arguments left to right, so the providers run in this order: context
        // first, analytics tracker last. This matters if building one dependency has side effects
        // that another depends on.
        return providePresenter(module, contextProvider.get(), connectionManagerProvider.get(), kampSyncManagerProvider.get(), preferencesProvider.get(), adsControllerProvider.get(), appShortcutsUtilsProvider.get(), kampStoreProvider.get(), phaseRepositoryProvider.get(), kampQueriesProvider.get(), standingsRepositoryProvider.get(), simuladoStepListenerProvider.get(), sportanalyticsProvider.get());
    }
}
