package me.eldevia.vanderwaals.worker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.worker.AlarmReceiverEntryPoint
import app.worker.LocalDataSource
import app.worker.syncIntervalForCode
import dagger.hilt.android.EntryPointAccessors
import java.time.LocalTime

/**
 * Receives the exact alarm LocalDataSource sets: runs one wallpaper change and sets the next alarm
 * (exact alarms fire once). When exact alarms are no longer allowed, the interval is scheduled
 * again, which falls back to inexact periodic work.
 */
class WallpaperAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_CHANGE) return
        val scheduler = EntryPointAccessors.fromApplication(context.applicationContext, AlarmReceiverEntryPoint::class.java)
            .localDataSource()
        val interval = syncIntervalForCode(intent.getStringExtra(EXTRA_INTERVAL))
        val time = intent.getStringExtra(EXTRA_TIME)
            ?.let { runCatching { LocalTime.parse(it) }.getOrNull() }
            ?: LocalDataSource.DEFAULT_DAILY_TIME
        val target = intent.getStringExtra(EXTRA_TARGET) ?: WallpaperApplier.TARGET_BOTH
        Log.d(TAG, "Alarm fired for ${intent.getStringExtra(EXTRA_INTERVAL)}, target $target")
        scheduler.enqueueChange(target, "alarm_change")
        if (!scheduler.setNextAlarm(interval, time, target)) {
            scheduler.schedule(interval, time, target)
        }
    }

    companion object {
        private const val TAG = "WallpaperAlarmReceiver"
        const val ACTION_CHANGE = "me.eldevia.vanderwaals.action.CHANGE_WALLPAPER"
        const val EXTRA_INTERVAL = "interval"
        const val EXTRA_TIME = "time"
        const val EXTRA_TARGET = "target"
    }
}
