/*
 * Keeps a foreground service alive that turns each unlock into a queued wallpaper change. onCreate
 * fetches the settings store, enters the foreground and registers the unlock receiver. Each
 * ACTION_USER_PRESENT then launches processCurrentWallpaper on the service scope, which enqueues a
 * unique WallpaperChangeWorker job. onStartCommand checks the stored interval on every start and
 * stops the service unless it maps to the unlock interval. onDestroy unregisters the receiver and
 * cancels the scope, so pending coroutines end with the service. The companion's startInForeground
 * is also used by WallpaperChangeService.
 */
package me.eldevia.vanderwaals.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.scheduling.WorkerEntryPoint
import app.worker.SyncInterval
import app.worker.syncIntervalForCode
import dagger.hilt.android.EntryPointAccessors
import datastore.prefs.SettingsDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import me.eldevia.vanderwaals.worker.WallpaperChangeWorker

/**
 * Runs while the change interval is "unlock": it listens for the user unlocking the device and
 * changes the wallpaper each time (through WallpaperChangeWorker). It runs in the foreground, as
 * the unlock broadcast only reaches receivers registered by a running process, and stops itself
 * when the stored interval is something else.
 */
class WallpaperMonitorService : Service() {

    /**
     * Assigned in onCreate, which the system runs before onStartCommand, so the check there can
     * read it.
     */
    lateinit var settingsDataStore: SettingsDataStore

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope and with it later
     * unlocks; the Default dispatcher keeps the work off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + kotlinx.coroutines.Dispatchers.Default)

    private val unlockReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The filter only admits this action; the check guards against any other intent.
            if (intent.action != Intent.ACTION_USER_PRESENT) return
            // onReceive runs on the main thread and must return quickly, so the change is queued
            // on the scope.
            scope.launch {
                try {
                    processCurrentWallpaper()
                } catch (e: Exception) {
                    Log.e(TAG, "Error changing wallpaper on unlock", e)
                }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The store comes from the application component because nothing injects fields into this
        // service.
        settingsDataStore = EntryPointAccessors.fromApplication(applicationContext, WorkerEntryPoint::class.java)
            .settingsDataStore()
        startInForeground(this, NOTIFICATION_ID, "Changing the wallpaper when you unlock")
        // NOT_EXPORTED shuts out other apps' broadcasts; ACTION_USER_PRESENT is sent by the
        // system, so it still arrives.
        ContextCompat.registerReceiver(this, unlockReceiver, IntentFilter(Intent.ACTION_USER_PRESENT), ContextCompat.RECEIVER_NOT_EXPORTED)
        Log.d(TAG, "Monitoring unlocks")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        scope.launch {
            try {
                // first() reads the current settings once rather than observing later changes.
                val interval = settingsDataStore.settingsFlow.first().changeInterval
                // Any stored code that does not map to EVERY_UNLOCK stops the service right after
                // it starts.
                if (syncIntervalForCode(interval) != SyncInterval.EVERY_UNLOCK) {
                    Log.w(TAG, "Service started but interval is '$interval', not 'unlock'. Stopping service.")
                    stopSelf()
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error checking settings in onStartCommand", e)
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed; each restart
        // runs the interval check above again.
        return START_STICKY
    }

    override fun onDestroy() {
        // Unregistering a receiver that was never registered throws; runCatching keeps onDestroy
        // going in that case.
        runCatching { unregisterReceiver(unlockReceiver) }
        // Cancelling the scope ends pending unlock and settings coroutines with the service.
        scope.cancel()
        super.onDestroy()
    }

    /** One unlock: changes the wallpaper for the stored target. */
    suspend fun processCurrentWallpaper(): Boolean = processWallpaper(this, null)

    companion object {
        private const val TAG = "WallpaperMonitorService"
        private const val CHANNEL_ID = "wallpaper_monitor"
        private const val NOTIFICATION_ID = 4101
        const val UNLOCK_WORK = "wallpaper_change_unlock"

        /** Unlocks handled since the process started. */
        @JvmField
        var counter: Int = 0

        /**
         * Queues one wallpaper change for [target] (the stored target when null). Unlocks that
         * come while a change is still queued or running are dropped. False when WorkManager
         * refused the request.
         */
        @JvmStatic
        suspend fun processWallpaper(service: Service, target: String?): Boolean {
            // Counted on every call, including requests that KEEP discards or that WorkManager
            // refuses.
            counter++
            val request = WallpaperChangeWorker.oneTimeRequest("unlock", target, UNLOCK_WORK)
            // Under KEEP with the fixed name UNLOCK_WORK, a request made while that job is
            // enqueued or running is dropped. Three quick unlocks therefore give one change.
            return try {
                WorkManager.getInstance(service.applicationContext)
                    .enqueueUniqueWork(UNLOCK_WORK, ExistingWorkPolicy.KEEP, request)
                Log.d(TAG, "Unlock #$counter: wallpaper change queued")
                true
            } catch (e: IllegalStateException) {
                // WorkManager.getInstance throws IllegalStateException when WorkManager has not
                // been initialized; the caller gets false.
                Log.e(TAG, "WorkManager unavailable", e)
                false
            }
        }

        /** Puts [service] in the foreground with a quiet notification; logs when refused. */
        @JvmStatic
        fun startInForeground(service: Service, id: Int, text: String) {
            val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notification channels exist from API 26; the channel is created only when it is not
            // there yet.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "Wallpaper changes", NotificationManager.IMPORTANCE_MIN)
                )
            }
            val notification: Notification = NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_gallery)
                .setContentTitle("Vanderwaals")
                .setContentText(text)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .build()
            // From API 34 a foreground service passes its type; below that, 0 passes none.
            val type = if (Build.VERSION.SDK_INT >= 34) ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE else 0
            // startForeground can throw when the system refuses the foreground start; the error is
            // logged and the caller carries on.
            try {
                ServiceCompat.startForeground(service, id, notification, type)
            } catch (e: RuntimeException) {
                Log.w(TAG, "Could not enter the foreground: ${e.message}")
            }
        }
    }
}
