package me.eldevia.vanderwaals.data.entity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import java.util.Calendar

/**
 * The device state at the moment feedback was given, stored with the history row as JSON.
 * [batteryLevel] is a percentage, or -1 when the battery state is unknown.
 */
data class FeedbackContext(
    val timestamp: Long,
    val hourOfDay: Int,
    val dayOfWeek: Int,
    val batteryLevel: Int = -1,
    val isCharging: Boolean = false,
) {
    companion object {
        /** Reads the clock and the sticky battery broadcast. */
        @JvmStatic
        fun fromCurrentState(context: Context): FeedbackContext {
            val now = System.currentTimeMillis()
            val calendar = Calendar.getInstance().apply { timeInMillis = now }
            // A null receiver only reads the last sticky ACTION_BATTERY_CHANGED intent.
            val battery: Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val level = battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
            val scale = battery?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
            val status = battery?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
            return FeedbackContext(
                timestamp = now,
                hourOfDay = calendar.get(Calendar.HOUR_OF_DAY),
                dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK),
                batteryLevel = if (level >= 0 && scale > 0) level * 100 / scale else -1,
                isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL,
            )
        }
    }
}
