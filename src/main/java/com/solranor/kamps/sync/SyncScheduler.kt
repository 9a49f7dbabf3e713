/*
 * Registers a WorkManager job that runs SyncWorker about every six hours, and only while a network
 * connection is available.
 */
package com.solranor.kamps.sync

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class SyncScheduler {
    fun schedule() {
        val myConstraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
        // The repeat interval is six hours. Because of the CONNECTED constraint, a due run waits
        // until a network is present.
        val syncWorkerRequest = PeriodicWorkRequestBuilder<SyncWorker>(6, TimeUnit.HOURS)
            .setConstraints(myConstraints.build())
            .build()
        // The unique name with REPLACE means each call to schedule cancels any existing job of
        // that name and enqueues this one, so repeated calls don't stack up jobs.
        WorkManager.getInstance().enqueueUniquePeriodicWork(
            "SYNC_WORKER",
            ExistingPeriodicWorkPolicy.REPLACE,
            syncWorkerRequest
        )
    }
}
