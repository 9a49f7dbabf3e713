/*
 * Runs the periodic background sync under WorkManager. doWork first injects the worker's
 * dependencies from the application component. It then reads the user's background-update
 * preference and checks whether the matching kind of connection is present. Only then does it run
 * the sync steps. The worker returns success when it syncs, when the user has opted out, or when
 * the preference value is unknown. It returns retry when the required connection is missing.
 */
package com.solranor.kamps.sync

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.solranor.kamps.MyApp
import com.solranor.kamps.network.ConnectionManager
import com.solranor.kamps.shortcuts.KampSyncManager
import com.solranor.kamps.shortcuts.NotificationHelper
import com.solranor.kamps.shortcuts.TeamLoader
import com.solranor.kamps.storage.preferences.AppPreferences
import timber.log.Timber
import javax.inject.Inject

class SyncWorker : Worker {
    @Inject
    lateinit var myNotificationManager: NotificationHelper
    @Inject
    lateinit var userPreferences: AppPreferences
    @Inject
    lateinit var kampManager: KampSyncManager
    @Inject
    lateinit var teamSyncManager: TeamLoader
    @Inject
    lateinit var connectionManager: ConnectionManager

    constructor(context: Context, params: WorkerParameters) : super(context, params)
    companion object {    }
    /**
     * Syncs due kamps first, then loads the current team, then posts the news notification, all on
     * the worker's background thread.
     */
    private fun runSync() {
        kampManager.syncDueKamps()
        teamSyncManager.loadCurrentTeam()
        myNotificationManager.postNewsNotification(applicationContext)
    }
    override fun doWork(): Result {
        (applicationContext as MyApp).applicationComponent.inject(this)
        Timber.d("Start Executing sync adapter")
        // 2: the user turned background updates off
        if (userPreferences.getUpdateBackgroundConfig() == 2) {
            Timber.d("Will not execute, user opt-out")
            return Result.success()
        }
        // 0: update only over Wi-Fi
        if (userPreferences.getUpdateBackgroundConfig() == 0) {
            if (connectionManager.isOnUnmeteredNetwork()) {
                runSync()
                Timber.d("Finish Executing sync adapter")
                return Result.success()
            } else {
                Timber.d("Will not execute because it is not connected to WiFi")
                // retry asks WorkManager to run the work again after its backoff, instead of
                // waiting for the next six-hour period.
                return Result.retry()
            }
        }
        // 1: update over any connection
        if (userPreferences.getUpdateBackgroundConfig() == 1) {
            if (connectionManager.isNetworkConnected()) {
                runSync()
                Timber.d("Finish Executing sync adapter")
                return Result.success()
            } else {
                Timber.d("Will not execute because we are offline")
                return Result.retry()
            }
        }
        // Any other preference value, for example 3, skips the sync and still reports success.
        return Result.success()
    }
}
