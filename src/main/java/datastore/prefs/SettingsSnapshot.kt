package datastore.prefs

import androidx.datastore.preferences.core.Preferences
import java.time.LocalTime

/**
 * One read of the settings store, as SettingsDataStore.settingsFlow emits it. Java callers
 * (SettingsFlowCollector, the workers' frames) read the fields directly, so they are JvmFields.
 * Each field falls back to the default the settings screen shows when its key was never written.
 */
data class SettingsSnapshot(
    /** The selection mode ("personalized" or "auto"); the settings view model keeps it in selectionMode. */
    @JvmField val selectionMode: String = "personalized",
    /** "unlock", "15min", "hourly", "3hours", "6hours", "12hours", "daily" or "never". */
    @JvmField val changeInterval: String = "daily",
    /** The daily change time, or null when none was stored. */
    @JvmField val dailyTime: LocalTime? = null,
    /** "lock_screen", "home_screen", "both" or "both_different". */
    @JvmField val applyTo: String = "both",
    @JvmField val githubCollectionsEnabled: Boolean = true,
    @JvmField val bingWallpapersEnabled: Boolean = false,
    /** Time of the last successful catalog sync in milliseconds, 0 when never synced. */
    @JvmField val lastSyncedAt: Long = 0L,
    /** "system", "light" or "dark". */
    @JvmField val themeMode: String = "system",
    @JvmField val dailyPlaylistSize: Int = 15,
    @JvmField val edition: String = "lite",
    @JvmField val selectedSource: String = "github",
    @JvmField val frequencyIndex: Int = 0,
    /** Whether the automatic change is on; set by saveSetupOption and cleared by stopAutoChange. */
    @JvmField val autoChangeEnabled: Boolean = false,
    @JvmField val autoChangePaused: Boolean = false,
    @JvmField val notificationsEnabled: Boolean = false,
    @JvmField val setupCompleted: Boolean = false,
    /** The ordinal of the setup option picked during onboarding, -1 before one was picked. */
    @JvmField val setupOption: Int = -1,
    @JvmField val modeVersion: Int = 0,
    /** Time of the last wallpaper change in milliseconds, 0 when none was recorded. */
    @JvmField val lastChangedAt: Long = 0L,
    /** Time the setup was finished in milliseconds, 0 before that. */
    @JvmField val setupCompletedAt: Long = 0L,
) {
    /** The onboarding sources screen calls the two sources its "modes". */
    val internalModeEnabled: Boolean get() = githubCollectionsEnabled
    val wallpaperModeEnabled: Boolean get() = bingWallpapersEnabled

    companion object {
        /** Builds a snapshot from stored preferences, using the defaults above for missing keys. */
        @JvmStatic
        fun from(preferences: Preferences): SettingsSnapshot {
            val defaults = SettingsSnapshot()
            val storedTime = preferences[SettingsDataStore.dailyTime]
            return SettingsSnapshot(
                selectionMode = preferences[SettingsDataStore.selectionMode] ?: defaults.selectionMode,
                changeInterval = preferences[SettingsDataStore.changeInterval] ?: defaults.changeInterval,
                // A time that no longer parses is treated as missing rather than failing the read.
                dailyTime = storedTime?.let { runCatching { LocalTime.parse(it) }.getOrNull() },
                applyTo = preferences[SettingsDataStore.applyTo] ?: defaults.applyTo,
                githubCollectionsEnabled = preferences[SettingsDataStore.sourceKey("github")] ?: defaults.githubCollectionsEnabled,
                bingWallpapersEnabled = preferences[SettingsDataStore.sourceKey("bing")] ?: defaults.bingWallpapersEnabled,
                lastSyncedAt = preferences[SettingsDataStore.lastSyncTime] ?: defaults.lastSyncedAt,
                themeMode = preferences[SettingsDataStore.themeMode] ?: defaults.themeMode,
                dailyPlaylistSize = preferences[SettingsDataStore.dailyPlaylistSize] ?: defaults.dailyPlaylistSize,
                edition = preferences[SettingsDataStore.edition] ?: defaults.edition,
                selectedSource = preferences[SettingsDataStore.selectedSource] ?: defaults.selectedSource,
                frequencyIndex = preferences[SettingsDataStore.frequencyIndex] ?: defaults.frequencyIndex,
                autoChangeEnabled = preferences[SettingsDataStore.autoChangeEnabled] ?: defaults.autoChangeEnabled,
                autoChangePaused = preferences[SettingsDataStore.autoChangePaused] ?: defaults.autoChangePaused,
                notificationsEnabled = preferences[SettingsDataStore.notificationsEnabled] ?: defaults.notificationsEnabled,
                setupCompleted = preferences[SettingsDataStore.setupCompleted] ?: defaults.setupCompleted,
                setupOption = preferences[SettingsDataStore.setupOption] ?: defaults.setupOption,
                modeVersion = preferences[SettingsDataStore.setupOptionVersion] ?: defaults.modeVersion,
                lastChangedAt = preferences[SettingsDataStore.lastChangeTime] ?: defaults.lastChangedAt,
                setupCompletedAt = preferences[SettingsDataStore.setupCompletedTime] ?: defaults.setupCompletedAt,
            )
        }
    }
}

/** The source switches alone, for callers that only filter by source. */
data class SourceSettings(
    @JvmField val githubEnabled: Boolean,
    @JvmField val bingEnabled: Boolean,
)
