package app.settings

/**
 * cacheSize and lastSynced hold display text that is already formatted, not raw byte counts or
 * timestamps.
 */
data class SettingsState(
    val mode: String,
    val interval: ChangeInterval,
    val dailyTime: DailyTime?,
    val applyTo: ApplyTo,
    val sourcesEnabled: Map<String, Boolean>,
    val cacheSize: String,
    val lastSynced: String,
    val themeMode: ThemeMode,
    val dailyPlaylistSize: Int,
    val isPlaylistDownloading: Boolean,
    val playlistDownloadProgress: PlaylistDownloadProgress,
)
