/*
 * Assigns each dependency straight into a package-visible field of SettingsActivity, one static
 * method per dependency; the methods share no state and may run in any order, but each field stays
 * null until its method runs, so injection must precede activity code that reads them. Three
 * methods write fields named unlike their type: KampSyncManager goes to cacheManager,
 * DatabaseCleaner to storage and ConfigRepository to newsRepository.
 */
package com.solranor.kamps.view.adicionais;

import app.analytics.AnalyticsTracker;

import com.solranor.kamps.persistence.room.config.ConfigRepository;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.database.DatabaseCleaner;
import com.solranor.kamps.sync.SyncScheduler;

public final class SettingsActivity_MembersInjector {
  public static void injectKampSyncManager(SettingsActivity activity, KampSyncManager cacheManager) {
    activity.cacheManager = cacheManager;
  }
  
  public static void injectPreferences(SettingsActivity activity, AppPreferences preferences) {
    activity.preferences = preferences;
  }
  
  public static void injectDatabaseCleaner(SettingsActivity activity, DatabaseCleaner storage) {
    activity.storage = storage;
  }
  
  public static void injectConfigRepository(SettingsActivity activity, ConfigRepository newsRepository) {
    activity.newsRepository = newsRepository;
  }
  
  public static void injectSyncScheduler(SettingsActivity activity, SyncScheduler syncScheduler) {
    activity.syncScheduler = syncScheduler;
  }
  
  public static void injectAnalyticsTracker(SettingsActivity activity, AnalyticsTracker analyticsTracker) {
    activity.analyticsTracker = analyticsTracker;
  }
}
