package com.solranor.kamps.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class MainScreenFactory implements Factory<com.solranor.kamps.view.main.MainPresenter> {
    public static com.solranor.kamps.view.main.MainPresenter provideMainScreen(ScreenModule module, Context context, ConnectionManager connectionManager, KampSyncManager kampSyncManager, AppPreferences preferences, AdsController adsController, AppShortcuts appShortcutsUtils, KampStore KampStore, PhaseRepository phaseRepository, KampQueries kampQueries, StandingsRepository standingsRepository, SimuladoStepListener simuladoStepListener, AnalyticsTracker sportanalytics) {
        return Preconditions.checkNotNull(module.createMainScreen(context, connectionManager, kampSyncManager, preferences, adsController, appShortcutsUtils, KampStore, phaseRepository, kampQueries, standingsRepository, simuladoStepListener, sportanalytics), "Cannot return null from a non-@Nullable @Provides method");
    }
}
