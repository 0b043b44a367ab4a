package datastore.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.IOException
import java.time.LocalTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The settings store: reads the "settings" preferences file as SettingsSnapshot values and writes
 * it through the edits in this package. DI id 24 builds it from the application context.
 */
class SettingsDataStore(val context: Context) {

    val dataStore: DataStore<Preferences>
        get() = context.dataStore

    /** The stored preferences; a file that cannot be read counts as empty. */
    private val preferences: Flow<Preferences>
        get() = context.dataStore.data.catch { error ->
            if (error is IOException) emit(emptyPreferences()) else throw error
        }

    /** Every stored state of the settings, starting with the current one. */
    val settingsFlow: Flow<SettingsSnapshot> = flow {
        preferences.collect(SettingsSnapshotCollector(this))
    }

    /** Only the two source switches. */
    val sourceSettings: Flow<SourceSettings>
        get() = settingsFlow.map { SourceSettings(it.githubCollectionsEnabled, it.bingWallpapersEnabled) }

    private suspend fun update(edit: Any) {
        @Suppress("UNCHECKED_CAST")
        context.dataStore.edit(edit as suspend (MutablePreferences) -> Unit)
    }

    /**
     * Reads the stored setup option and auto-change flag, with the given values standing in for
     * keys that were never written.
     */
    suspend fun load(defaultMode: Int, defaultActive: Boolean): Pair<Int, Boolean> {
        val stored = preferences.first()
        return Pair(stored[setupOption] ?: defaultMode, stored[autoChangeEnabled] ?: defaultActive)
    }

    /** Stores the option picked in onboarding and turns the automatic change on. */
    suspend fun saveSetupOption(option: Enum<*>) {
        update(SaveSetupOptionEdit(option.ordinal, null))
    }

    /** Stores a setup option by its ordinal without touching the auto-change flag. */
    suspend fun saveMode(value: Int) {
        update(SaveModeEdit(value, null))
    }

    /** Stores a setup option together with the current option format (version 2). */
    suspend fun saveModeWithVersion(value: Int) {
        update(SaveModeWithVersionEdit(value, null))
    }

    /** Marks stored options as being in the current format (version 2). */
    suspend fun migrateModeVersion() {
        update(MigrateModeVersionEdit(2, null))
    }

    /** Turns the automatic change off and clears its paused state. */
    suspend fun stopAutoChange() {
        update(StopAutoChangeEdit(2, null))
    }

    /** Marks the settings as applied once (the app-settings screen's apply step). */
    suspend fun markSetupCompleted() {
        update(MarkSetupCompletedEdit(2, null))
    }

    suspend fun setNotificationsEnabled(enabled: Boolean) {
        context.dataStore.edit { it[notificationsEnabled] = enabled }
    }

    /** Stores "lock_screen", "home_screen", "both" or "both_different". */
    suspend fun saveWallpaperTarget(target: String) {
        update(SaveWallpaperTargetEdit(target, null))
    }

    /** Stores the change interval, and the daily time when one is given (an old time stays). */
    suspend fun saveChangeInterval(interval: String, time: LocalTime?) {
        update(SaveChangeIntervalEdit(interval, time, null))
    }

    suspend fun saveFrequencyIndex(index: Int) {
        update(SaveFrequencyIndexEdit(index, null))
    }

    /** Stores the selection mode ("auto" or "personalized"). */
    suspend fun saveSelectionMode(value: String) {
        update(SaveSelectionModeEdit(value, null))
    }

    /** Stores "system", "light" or "dark". */
    suspend fun saveThemeMode(value: String) {
        update(SaveThemeModeEdit(value, null))
    }

    suspend fun saveSelectedSource(source: String) {
        update(SaveSelectedSourceEdit(source, null))
    }

    /** Stores the edition; null removes it, so reads fall back to "lite". */
    suspend fun saveEdition(edition: String?) {
        update(SaveEditionEdit(edition, null))
    }

    suspend fun saveLastSyncTime(timeMillis: Long) {
        update(SaveLastSyncTimeEdit(timeMillis, null))
    }

    suspend fun saveLastChangeTime(timeMillis: Long) {
        update(SaveLastChangeTimeEdit(timeMillis, null))
    }

    suspend fun saveSetupCompletedTime(timeMillis: Long) {
        update(SaveSetupCompletedTimeEdit(timeMillis, null))
    }

    suspend fun saveDailyPlaylistSize(size: Int) {
        context.dataStore.edit { it[dailyPlaylistSize] = size }
    }

    /** Switches a source ("github" or "bing") on or off. */
    suspend fun setSourceEnabled(sourceId: String, enabled: Boolean) {
        context.dataStore.edit { it[sourceKey(sourceId)] = enabled }
    }

    /** The settings screen's name for setSourceEnabled. */
    suspend fun setSearchEngineEnabled(engineId: String, enabled: Boolean) {
        setSourceEnabled(engineId, enabled)
    }

    companion object {
        /** Whether the automatic wallpaper change is on. */
        @JvmField val autoChangeEnabled = booleanPreferencesKey("auto_change_enabled")
        @JvmField val autoChangePaused = booleanPreferencesKey("auto_change_paused")
        /** Set once the app-settings screen has applied its settings. */
        @JvmField val setupCompleted = booleanPreferencesKey("setup_completed")
        @JvmField val notificationsEnabled = booleanPreferencesKey("notifications_enabled")
        /** Ordinal of the setup option picked in onboarding. */
        @JvmField val setupOption = intPreferencesKey("setup_option")
        @JvmField val setupOptionVersion = intPreferencesKey("setup_option_version")
        @JvmField val frequencyIndex = intPreferencesKey("frequency_index")
        @JvmField val dailyPlaylistSize = intPreferencesKey("daily_playlist_size")
        /** Last successful catalog sync, in milliseconds. */
        @JvmField val lastSyncTime = longPreferencesKey("last_sync_time")
        /** Last wallpaper change, in milliseconds. */
        @JvmField val lastChangeTime = longPreferencesKey("last_change_time")
        /** When the setup was finished, in milliseconds. */
        @JvmField val setupCompletedTime = longPreferencesKey("setup_completed_time")
        @JvmField val edition = stringPreferencesKey("edition")
        /** Wallpaper target: "lock_screen", "home_screen", "both" or "both_different". */
        @JvmField val applyTo = stringPreferencesKey("apply_to")
        /** Selection mode: "auto" or "personalized". */
        @JvmField val selectionMode = stringPreferencesKey("selection_mode")
        /** Theme mode: "system", "light" or "dark". */
        @JvmField val themeMode = stringPreferencesKey("theme_mode")
        @JvmField val selectedSource = stringPreferencesKey("selected_source")
        /** Change interval: "unlock", "15min", "hourly", ... "daily", "never". */
        @JvmField val changeInterval = stringPreferencesKey("change_interval")
        /** Daily change time as LocalTime.toString(), e.g. "08:00". */
        @JvmField val dailyTime = stringPreferencesKey("daily_time")

        /** The switch of one source, e.g. "github_enabled". */
        @JvmStatic
        fun sourceKey(sourceId: String): Preferences.Key<Boolean> = booleanPreferencesKey("${sourceId}_enabled")
    }
}
