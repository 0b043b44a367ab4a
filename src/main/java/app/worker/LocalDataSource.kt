package app.worker

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import datastore.prefs.SettingsDataStore
import engagement.EngagementRepository
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import me.eldevia.vanderwaals.service.WallpaperMonitorService
import me.eldevia.vanderwaals.worker.CleanupWorker
import me.eldevia.vanderwaals.worker.ServiceStarterWorker
import me.eldevia.vanderwaals.worker.WallpaperAlarmReceiver
import me.eldevia.vanderwaals.worker.WallpaperChangeWorker
import network.NetworkStateTracker

/**
 * Schedules the automatic wallpaper change (DI id 45; the settings and onboarding screens call it
 * their work scheduler). Each interval replaces whatever was scheduled before:
 * - EVERY_UNLOCK starts WallpaperMonitorService (through ServiceStarterWorker), which changes the
 *   wallpaper when the device is unlocked;
 * - timed intervals and DAILY set an exact alarm for WallpaperAlarmReceiver when the system allows
 *   exact alarms, and otherwise fall back to inexact periodic work (reported as a Failure whose
 *   message is the warning the settings screen shows);
 * - NEVER only cancels.
 * Every call also keeps the daily cache cleanup (CleanupWorker) scheduled.
 * The target is "lock", "home", "both" or "both_different" (the stored "lock_screen" and
 * "home_screen" are taken too) and is handed to the change worker.
 */
class LocalDataSource(
    private val context: Context,
    private val engagementRepository: EngagementRepository,
    private val networkStateTracker: NetworkStateTracker,
) {
    private val workManager: WorkManager
        get() = WorkManager.getInstance(context)

    private val alarmManager: AlarmManager?
        get() = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager

    /** Whether an exact alarm may be set: always below Android 12, else when the user allows it. */
    fun canScheduleExactAlarms(): Boolean {
        val manager = alarmManager ?: return false
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || manager.canScheduleExactAlarms()
    }

    fun schedule(interval: SyncInterval, time: LocalTime?, target: String): ScheduleResult =
        try {
            cancel()
            scheduleCleanup()
            Log.d(TAG, "Scheduling ${interval.code} at $time for $target")
            when (interval) {
                SyncInterval.NEVER -> DefaultInstance.INSTANCE
                SyncInterval.EVERY_UNLOCK -> {
                    startMonitor()
                    DefaultInstance.INSTANCE
                }
                else -> scheduleTimed(interval, time ?: DEFAULT_DAILY_TIME, target)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Scheduling failed", e)
            Error(e.message ?: e.toString())
        }

    /**
     * Schedules [interval] with the daily time and target stored in the settings, as the
     * onboarding screen does once the user has chosen whether to allow exact alarms.
     */
    suspend fun scheduleForMode(interval: SyncInterval): ScheduleResult {
        val settings = SettingsDataStore(context).settingsFlow.first()
        return schedule(interval, settings.dailyTime ?: DEFAULT_DAILY_TIME, settings.applyTo)
    }

    /** Cancels the alarm, the periodic work and the unlock monitor. */
    fun cancel() {
        alarmManager?.cancel(alarmIntent(null, null, null))
        workManager.cancelUniqueWork(PERIODIC_WORK)
        workManager.cancelUniqueWork(SERVICE_STARTER_WORK)
        context.stopService(Intent(context, WallpaperMonitorService::class.java))
    }

    /**
     * Sets the next alarm for [interval] (called again by WallpaperAlarmReceiver each time one
     * fires, as exact alarms do not repeat). Returns false when exact alarms are not allowed.
     */
    fun setNextAlarm(interval: SyncInterval, time: LocalTime, target: String): Boolean {
        val manager = alarmManager ?: return false
        if (!canScheduleExactAlarms()) return false
        val triggerAt = nextTrigger(interval, time, System.currentTimeMillis())
        manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, alarmIntent(interval, time, target))
        Log.d(TAG, "Exact alarm for ${interval.code} set at $triggerAt")
        return true
    }

    /** Runs one change now (used when an alarm fires). */
    fun enqueueChange(target: String?, tag: String) {
        val request = WallpaperChangeWorker.oneTimeRequest(tag, target, tag)
        workManager.enqueueUniqueWork(ONE_TIME_WORK, ExistingWorkPolicy.KEEP, request)
    }

    private fun scheduleTimed(interval: SyncInterval, time: LocalTime, target: String): ScheduleResult {
        if (setNextAlarm(interval, time, target)) return DefaultInstance.INSTANCE
        // Inexact fallback: periodic work, first run at the next trigger time.
        val period = interval.period ?: return DefaultInstance.INSTANCE
        val now = System.currentTimeMillis()
        val delay = (nextTrigger(interval, time, now) - now).coerceAtLeast(0L)
        val request = PeriodicWorkRequest.Builder(WallpaperChangeWorker::class.java, period.toMillis(), TimeUnit.MILLISECONDS)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .setInputData(
                Data.Builder()
                    .putString(WallpaperChangeWorker.KEY_MODE, "scheduled")
                    .putString(WallpaperChangeWorker.KEY_TARGET, target)
                    .build()
            )
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build())
            .addTag(PERIODIC_WORK)
            .build()
        workManager.enqueueUniquePeriodicWork(PERIODIC_WORK, ExistingPeriodicWorkPolicy.UPDATE, request)
        return Failure(INEXACT_WARNING)
    }

    /** Daily cache cleanup while the battery is not low; kept as is when already scheduled. */
    fun scheduleCleanup() {
        val request = PeriodicWorkRequest.Builder(CleanupWorker::class.java, 1L, TimeUnit.DAYS)
            .setConstraints(Constraints.Builder().setRequiresBatteryNotLow(true).build())
            .addTag(CleanupWorker.UNIQUE_WORK)
            .build()
        workManager.enqueueUniquePeriodicWork(CleanupWorker.UNIQUE_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    private fun startMonitor() {
        val request = OneTimeWorkRequest.Builder(ServiceStarterWorker::class.java)
            .addTag(SERVICE_STARTER_WORK)
            .build()
        workManager.enqueueUniqueWork(SERVICE_STARTER_WORK, ExistingWorkPolicy.REPLACE, request)
    }

    private fun alarmIntent(interval: SyncInterval?, time: LocalTime?, target: String?): PendingIntent {
        val intent = Intent(context, WallpaperAlarmReceiver::class.java).setAction(WallpaperAlarmReceiver.ACTION_CHANGE)
        if (interval != null) intent.putExtra(WallpaperAlarmReceiver.EXTRA_INTERVAL, interval.code)
        if (time != null) intent.putExtra(WallpaperAlarmReceiver.EXTRA_TIME, time.toString())
        if (target != null) intent.putExtra(WallpaperAlarmReceiver.EXTRA_TARGET, target)
        return PendingIntent.getBroadcast(
            context,
            ALARM_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    companion object {
        private const val TAG = "WallpaperScheduler"
        const val PERIODIC_WORK = "wallpaper_change_periodic"
        const val ONE_TIME_WORK = "wallpaper_change_alarm"
        const val SERVICE_STARTER_WORK = "wallpaper_monitor_starter"
        const val ALARM_REQUEST_CODE = 4201
        const val INEXACT_WARNING =
            "Exact alarms are not allowed: wallpaper changes are scheduled with inexact timing"

        @JvmField
        val DEFAULT_DAILY_TIME: LocalTime = LocalTime.of(9, 0)

        /**
         * When [interval] next fires after [nowMillis]: DAILY at the next occurrence of [time],
         * the other timed intervals one period from now.
         */
        @JvmStatic
        fun nextTrigger(interval: SyncInterval, time: LocalTime, nowMillis: Long): Long {
            if (interval == SyncInterval.DAILY) {
                val zone = ZoneId.systemDefault()
                val now = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(nowMillis), zone)
                var next = now.toLocalDate().atTime(time.hour, time.minute)
                if (!next.isAfter(now)) next = next.plusDays(1)
                return next.atZone(zone).toInstant().toEpochMilli()
            }
            val period = interval.period ?: Duration.ofDays(1)
            return nowMillis + period.toMillis()
        }
    }
}
