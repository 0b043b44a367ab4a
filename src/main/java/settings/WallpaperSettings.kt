/*
 * Exposes the stored wallpaper URIs and the time-based flag as Flows over one Preferences
 * DataStore named wallpaper_settings, and writes them through edit. Each getter maps the whole
 * preferences snapshot down to one key, so it emits again when any key in the store changes. Only
 * the active URI and the flag have setters.
 */
package settings

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The delegate keeps one DataStore per file name in the process. It is reached through
 * applicationContext, so the instance is not tied to an activity.
 */
private val Context.wallpaperSettingsStore by preferencesDataStore(name = "wallpaper_settings")

/**
 * The live wallpaper's settings: the active image's URI, the light / dark / dynamic (amoled)
 * images used when switching by time of day, and whether that switching is on.
 */
class WallpaperSettings(context: Context) {

    private val store = context.applicationContext.wallpaperSettingsStore

    // The key is built from its name on every call; keys with the same name are equal, so this
    // reads what setActiveWallpaperUri wrote. A missing key gives null.
    private fun uri(key: String): Flow<String?> = store.data.map { it[stringPreferencesKey(key)] }

    fun getActiveWallpaperUri(): Flow<String?> = uri(ACTIVE)

    fun getLightWallpaperUri(): Flow<String?> = uri(LIGHT)

    fun getDarkWallpaperUri(): Flow<String?> = uri(DARK)

    fun getAmoledWallpaperUri(): Flow<String?> = uri(AMOLED)

    // An unset flag reads as false.
    fun getTimeBasedWallpaperEnabled(): Flow<Boolean> = store.data.map { it[TIME_BASED] ?: false }

    suspend fun setActiveWallpaperUri(uri: String) {
        store.edit { it[stringPreferencesKey(ACTIVE)] = uri }
    }

    suspend fun setTimeBasedWallpaperEnabled(enabled: Boolean) {
        store.edit { it[TIME_BASED] = enabled }
    }

    private companion object {
        const val ACTIVE = "active_wallpaper_uri"
        const val LIGHT = "light_wallpaper_uri"
        const val DARK = "dark_wallpaper_uri"
        const val AMOLED = "amoled_wallpaper_uri"
        val TIME_BASED = booleanPreferencesKey("time_based_wallpaper")
    }
}
