package com.solranor.kamps.sync;

import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.shortcuts.NotificationHelper;
import com.solranor.kamps.shortcuts.TeamLoader;
import com.solranor.kamps.storage.preferences.AppPreferences;

/** Injeta as dependências (DI) nos campos da classe SyncWorker.java. */
public final class SyncWorkerInjector implements d.b_2<SyncWorker> {
	
	/**
	 * Each method writes one field of SyncWorker directly, with no null check. The field set
	 * follows the parameter, not the method name: injectStorage sets kampManager, and injectCache
	 * sets teamSyncManager.
	 */
	public static void injectPreferences(SyncWorker syncWorker, AppPreferences userPreferences) {
		syncWorker.userPreferences = userPreferences;
	}
	
	public static void injectStorage(SyncWorker syncWorker, KampSyncManager kampManager) {
		syncWorker.kampManager = kampManager;
	}
	
	public static void injectCache(SyncWorker syncWorker, TeamLoader teamSyncManager) {
		syncWorker.teamSyncManager = teamSyncManager;
	}
	
	public static void injectSyncScheduler(SyncWorker syncWorker, NotificationHelper myNotificationManager) {
		syncWorker.myNotificationManager = myNotificationManager;
	}
	
	public static void injectConnectionManager(SyncWorker syncWorker, ConnectionManager connectionManager) {
		syncWorker.connectionManager = connectionManager;
	}

}
