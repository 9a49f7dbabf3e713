/*
 * Fills the five dependency fields of a SyncWorker from providers. The constructor keeps one
 * Provider per dependency. injectMembers pulls one instance from each, in this order: preferences,
 * KampSyncManager, TeamLoader, NotificationHelper, ConnectionManager. It hands each instance to a
 * static setter that writes one field of the worker directly. The setter names differ from the
 * fields they write: injectStorage sets kampManager, injectCache sets teamSyncManager and
 * injectSyncScheduler sets myNotificationManager.
 */
package com.solranor.kamps.sync;

import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.shortcuts.NotificationHelper;
import com.solranor.kamps.shortcuts.TeamLoader;
import com.solranor.kamps.storage.preferences.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Injeta as dependências (DI) nos campos da classe SyncWorker.java. */
public final class SyncWorkerInjector implements MembersInjector<SyncWorker> {
	private final Provider<AppPreferences> userPreferencesProvider;

	private final Provider<KampSyncManager> kampManagerProvider;

	private final Provider<TeamLoader> teamSyncManagerProvider;

	private final Provider<NotificationHelper> myNotificationManagerProvider;

	private final Provider<ConnectionManager> connectionManagerProvider;

	public SyncWorkerInjector(Provider<AppPreferences> userPreferencesProvider,
			Provider<KampSyncManager> kampManagerProvider, Provider<TeamLoader> teamSyncManagerProvider,
			Provider<NotificationHelper> myNotificationManagerProvider,
			Provider<ConnectionManager> connectionManagerProvider) {
		this.userPreferencesProvider = userPreferencesProvider;
		this.kampManagerProvider = kampManagerProvider;
		this.teamSyncManagerProvider = teamSyncManagerProvider;
		this.myNotificationManagerProvider = myNotificationManagerProvider;
		this.connectionManagerProvider = connectionManagerProvider;
	}

	@Override
	public void injectMembers(SyncWorker instance) {
		// Each get() runs once per injection, so the worker holds whatever instance the provider
		// returns at that moment; whether workers share it depends on the provider.
		injectPreferences(instance, userPreferencesProvider.get());
		injectStorage(instance, kampManagerProvider.get());
		injectCache(instance, teamSyncManagerProvider.get());
		injectSyncScheduler(instance, myNotificationManagerProvider.get());
		injectConnectionManager(instance, connectionManagerProvider.get());
	}
	
	/**
	 * Assigns the field directly, so each target field on SyncWorker must be non-private and
	 * visible from this package for these setters to compile.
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
