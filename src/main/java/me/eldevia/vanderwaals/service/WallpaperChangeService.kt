package me.eldevia.vanderwaals.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import me.eldevia.vanderwaals.worker.WallpaperChangeWorker

/**
 * Changes the wallpaper once, for the target in [EXTRA_TARGET] (the stored one when absent), and
 * stops: started for a single change from outside the app's own screens (an alarm, a shortcut).
 */
class WallpaperChangeService : Service() {

    private val scope = CoroutineScope(SupervisorJob() + kotlinx.coroutines.Dispatchers.Default)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        WallpaperMonitorService.startInForeground(this, NOTIFICATION_ID, "Changing the wallpaper")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val target = intent?.getStringExtra(EXTRA_TARGET)
        scope.launch {
            try {
                processWallpaper(this@WallpaperChangeService, target)
            } catch (e: Exception) {
                Log.e(TAG, "Error queuing the wallpaper change", e)
            } finally {
                stopSelf(startId)
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /** Queues one change for the stored target. */
    suspend fun processCurrentWallpaper(): Boolean = processWallpaper(this, null)

    companion object {
        private const val TAG = "WallpaperChangeService"
        private const val NOTIFICATION_ID = 4102
        const val EXTRA_TARGET = "target"
        const val CHANGE_WORK = "wallpaper_change_service"

        /** Changes requested through the service since the process started. */
        @JvmField
        var counter: Int = 0

        /** Queues one change for [target] (the stored target when null). */
        @JvmStatic
        suspend fun processWallpaper(service: WallpaperChangeService, target: String?): Boolean {
            counter++
            val request = WallpaperChangeWorker.oneTimeRequest("service", target, CHANGE_WORK)
            WorkManager.getInstance(service.applicationContext)
                .enqueueUniqueWork(CHANGE_WORK, ExistingWorkPolicy.KEEP, request)
            Log.d(TAG, "Change #$counter queued")
            return true
        }
    }
}
