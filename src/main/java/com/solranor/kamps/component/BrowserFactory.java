package com.solranor.kamps.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.lineup.LineupPresenter;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;

/**
 * Despite the class and method names, this yields the LineupPresenter from
 * ScreenModule.createBrowser. A null result throws NullPointerException.
 */
public final class BrowserFactory implements Factory<LineupPresenter> {
  public static LineupPresenter provideBrowser(ScreenModule module, ConnectionManager connectionManager, Context context, MatchRepository doubleFaceService, MatchLanceUpdater liveMatchRepository) {
    return Preconditions.checkNotNull(module.createBrowser(connectionManager, context, doubleFaceService, liveMatchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
