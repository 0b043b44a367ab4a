package engagement

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import datastore.prefs.dataStore
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

/**
 * Counts how the user engages with the app (launches, sessions, wallpaper changes) in the settings
 * preferences file, and turns those counts into the wallpaper quality worth downloading. DI id 39
 * builds it from the application context.
 */
class EngagementRepository(val context: Context) {

    private suspend fun update(edit: Any) {
        @Suppress("UNCHECKED_CAST")
        context.dataStore.edit(edit as suspend (MutablePreferences) -> Unit)
    }

    private suspend fun read(): Preferences =
        context.dataStore.data.catch { error ->
            if (error is IOException) emit(emptyPreferences()) else throw error
        }.first()

    /** Counts one launch and one session, and stores the launch time as the last launch. */
    suspend fun recordLaunch() {
        update(LaunchCountRecorder(System.currentTimeMillis(), null))
    }

    /** Counts one wallpaper change. */
    suspend fun recordWallpaperChange() {
        update(WallpaperChangeRecorder(2, null))
    }

    /** Stores the start of the counting period (the launch the counts are measured from). */
    /**
     * Records that the live wallpaper was applied from the visibility sheet (MainActivity): it
     * counts as a wallpaper change.
     */
    suspend fun trackWallpaperApplied(
        context: Context,
        instanceType: String,
        wallpaperSource: String,
        timeBasedWallpaper: Boolean,
    ) {
        android.util.Log.d("EngagementRepository", "applied $instanceType from $wallpaperSource, time-based $timeBasedWallpaper")
        recordWallpaperChange()
    }

    suspend fun recordLaunchTime(timeMillis: Long) {
        update(SetLaunchTimeRecorder(timeMillis, null))
    }

    /** Clears the counters and starts a new counting period now. */
    suspend fun resetCounts() {
        val now = System.currentTimeMillis()
        context.dataStore.edit { preferences ->
            preferences.remove(LAUNCH_COUNT_KEY)
            preferences.remove(SESSION_COUNT_KEY)
            preferences.remove(WALLPAPER_CHANGE_KEY)
            preferences[LAUNCH_TIME_KEY] = now
        }
        Log.d("UserEngagementTracker", "Engagement counts reset")
    }

    suspend fun getLaunchCount(): Int = read()[LAUNCH_COUNT_KEY] ?: 0

    suspend fun getSessionCount(): Int = read()[SESSION_COUNT_KEY] ?: 0

    suspend fun getWallpaperChangeCount(): Int = read()[WALLPAPER_CHANGE_KEY] ?: 0

    /**
     * Rates the current engagement: sessions and wallpaper changes per day since the counting
     * period began. A first call starts the period. Someone who has not opened the app for a week
     * gets MINIMAL whatever the counts.
     */
    suspend fun recordSession(): WallpaperQuality {
        val preferences = read()
        val now = System.currentTimeMillis()
        val periodStart = preferences[LAUNCH_TIME_KEY]
        if (periodStart == null) {
            recordLaunchTime(now)
        }
        val lastLaunch = preferences[LAST_LAUNCH_KEY] ?: now
        val days = maxOf(1.0, (now - (periodStart ?: now)) / DAY_MILLIS)
        val sessionsPerDay = (preferences[SESSION_COUNT_KEY] ?: 0) / days
        val changesPerDay = (preferences[WALLPAPER_CHANGE_KEY] ?: 0) / days
        val quality = when {
            now - lastLaunch > 7 * DAY_MILLIS -> WallpaperQuality.MINIMAL
            sessionsPerDay >= 3.0 || changesPerDay >= 6.0 -> WallpaperQuality.HIGH
            sessionsPerDay >= 1.0 || changesPerDay >= 2.0 -> WallpaperQuality.MEDIUM
            sessionsPerDay >= 0.3 || changesPerDay >= 0.5 -> WallpaperQuality.LOW
            else -> WallpaperQuality.MINIMAL
        }
        Log.d(
            "UserEngagementTracker",
            "Engagement: %.2f sessions/day, %.2f changes/day -> %s".format(sessionsPerDay, changesPerDay, quality),
        )
        return quality
    }

    companion object {
        private const val DAY_MILLIS = 86_400_000.0

        @JvmField val LAUNCH_COUNT_KEY = intPreferencesKey("engagement_launch_count")
        @JvmField val SESSION_COUNT_KEY = intPreferencesKey("engagement_session_count")
        @JvmField val WALLPAPER_CHANGE_KEY = intPreferencesKey("engagement_wallpaper_change_count")
        /** The last launch, overwritten on every launch. */
        @JvmField val LAST_LAUNCH_KEY = longPreferencesKey("engagement_last_launch")
        /** The start of the counting period. */
        @JvmField val LAUNCH_TIME_KEY = longPreferencesKey("engagement_period_start")
    }
}
