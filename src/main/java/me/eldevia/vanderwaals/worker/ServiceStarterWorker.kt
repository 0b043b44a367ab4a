/*
 * Resolves the settings store through a Hilt entry point on each run and reads the current change
 * interval once. Only when that code maps to EVERY_UNLOCK does it ask for the monitor service to
 * start in the foreground. KEY_STARTED in the output data tells whether the start call went
 * through. A refused start is handed back to WorkManager as a retry until the run count reaches
 * MAX_ATTEMPTS.
 */
package me.eldevia.vanderwaals.worker

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.worker.SyncInterval
import app.worker.syncIntervalForCode
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import datastore.prefs.SettingsDataStore
import kotlinx.coroutines.flow.first
import me.eldevia.vanderwaals.service.WallpaperMonitorService

/**
 * Starts WallpaperMonitorService, which changes the wallpaper on unlock, when the stored interval
 * is still "unlock" (the request may run after the user has picked another interval).
 */
class ServiceStarterWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    /**
     * The constructor takes only a context and parameters, so the settings store is fetched from
     * the singleton component through this interface.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface StarterEntryPoint {
        fun settingsDataStore(): SettingsDataStore
    }

    override suspend fun doWork(): Result {
        val settingsDataStore = EntryPointAccessors.fromApplication(applicationContext, StarterEntryPoint::class.java)
            .settingsDataStore()
        // first() takes the value stored now and stops collecting, so the worker does not keep
        // watching settings.
        val interval = settingsDataStore.settingsFlow.first().changeInterval
        if (syncIntervalForCode(interval) != SyncInterval.EVERY_UNLOCK) {
            Log.d(TAG, "Interval is '$interval', not 'unlock': monitor service not started")
            // Another interval is still a success, so WorkManager does not retry a request that no
            // longer applies.
            return Result.success(workDataOf(KEY_STARTED to false))
        }
        return try {
            ContextCompat.startForegroundService(
                applicationContext,
                Intent(applicationContext, WallpaperMonitorService::class.java),
            )
            Log.d(TAG, "Monitor service started")
            Result.success(workDataOf(KEY_STARTED to true))
        } catch (e: IllegalStateException) {
            // Background start refused (Android 12+ limits); a later attempt may be allowed.
            Log.w(TAG, "Could not start the monitor service: ${e.message}")
            // runAttemptCount is 0 on the first run, so with MAX_ATTEMPTS 3 the runs counted 0, 1
            // and 2 ask for a retry and the one counted 3 fails, which makes four runs at most.
            if (runAttemptCount < MAX_ATTEMPTS) Result.retry() else Result.failure(workDataOf(KEY_STARTED to false))
        }
    }

    companion object {
        private const val TAG = "ServiceStarterWorker"
        private const val MAX_ATTEMPTS = 3
        /**
         * Set in the success outputs and in the final failure; a retry carries no output.
         */
        const val KEY_STARTED = "service_started"
    }
}
