/*
 * Holds one snapshot of the settings screen: schedule, target screens, sources, cache and sync
 * text, theme and playlist download state.
 */
package app.settings

data class SettingsState(
    val currentMode: String,
    val changeInterval: ChangeInterval,
    val dailyTime: DailyTime?,
    val applyTo: ApplyTo,
    val enabledSources: Map<String, Boolean>,
    val cacheSize: String,
    val lastSynced: String,
    val themeMode: ThemeMode,
    val dailyPlaylistSize: Int,
    val isDownloadingPlaylist: Boolean,
    val playlistDownloadProgress: PlaylistDownloadProgress,
)
