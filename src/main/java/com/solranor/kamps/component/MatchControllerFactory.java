package com.solranor.kamps.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.PhaseRepository;
import com.solranor.kamps.view.matchController.MatchControllerPresenter;

/**
 * Forwards to ScreenModule.createMatchController and turns a null result into a
 * NullPointerException carrying the message below.
 */
public final class MatchControllerFactory implements Factory<MatchControllerPresenter> {
  public static MatchControllerPresenter provideMatchController(ScreenModule module, Context context, PhaseRepository phaseRepository, KampStore kampStore) {
    return Preconditions.checkNotNull(module.createMatchController(context, phaseRepository, kampStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
