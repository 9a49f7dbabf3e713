package com.solranor.kamps.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.PhaseRepository;
import com.solranor.kamps.shortcuts.update.PhaseTaskQueue;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.view.classification.ClassificationPresenter;

/**
 * Static entry point only. It forwards to ScreenModule.createClassification and rejects a null
 * result with a NullPointerException, so that module method must never return null.
 */
public final class ClassificationFactory implements Factory<ClassificationPresenter> {
  public static ClassificationPresenter provideClassification(ScreenModule module, Context context, AppPreferences preferences, PhaseTaskQueue dataSource, PhaseRepository phaseRepository, KampStore kampStore) {
    return Preconditions.checkNotNull(module.createClassification(context, preferences, dataSource, phaseRepository, kampStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
