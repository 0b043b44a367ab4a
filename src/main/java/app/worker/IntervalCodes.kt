@file:JvmName("IntervalCodes")

package app.worker

import java.time.Duration

/**
 * The code each interval is stored under in the settings ("change_interval"): the strings the
 * settings screen reads back (SettingsFlowCollector) and the monitor service compares with
 * "unlock".
 */
val SyncInterval.code: String
    get() = when (this) {
        SyncInterval.EVERY_UNLOCK -> "unlock"
        SyncInterval.FIFTEEN_MINUTES -> "15min"
        SyncInterval.HOURLY -> "hourly"
        SyncInterval.THREE_HOURS -> "3hours"
        SyncInterval.SIX_HOURS -> "6hours"
        SyncInterval.TWELVE_HOURS -> "12hours"
        SyncInterval.DAILY -> "daily"
        SyncInterval.NEVER -> "never"
    }

/**
 * The interval stored under [code]. Unknown codes count as DAILY, as the settings screen reads
 * them; the enum's lower-cased names ("every_unlock", "three_hours", ...) are read too, so values
 * written that way still schedule the interval they name.
 */
fun syncIntervalForCode(code: String?): SyncInterval =
    SyncInterval.values().firstOrNull { it.code == code || it.name.equals(code, ignoreCase = true) }
        ?: SyncInterval.DAILY

/** Time between two changes, or null for the intervals that are not timed (unlock, never). */
val SyncInterval.period: Duration?
    get() = when (this) {
        SyncInterval.FIFTEEN_MINUTES -> Duration.ofMinutes(15)
        SyncInterval.HOURLY -> Duration.ofHours(1)
        SyncInterval.THREE_HOURS -> Duration.ofHours(3)
        SyncInterval.SIX_HOURS -> Duration.ofHours(6)
        SyncInterval.TWELVE_HOURS -> Duration.ofHours(12)
        SyncInterval.DAILY -> Duration.ofDays(1)
        SyncInterval.EVERY_UNLOCK, SyncInterval.NEVER -> null
    }
