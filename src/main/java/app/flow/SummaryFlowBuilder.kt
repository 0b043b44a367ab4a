/*
 * Emits values built from positional arguments. Three inline helpers pass one, two or three values
 * to a given suspend function and emit its result. emitSettingsSummary casts an argument array
 * into a SettingsState and adds a wallpaper cache size and a relative last-sync label.
 */
package app.flow

import app.settings.ApplyTo
import app.settings.ChangeInterval
import app.settings.DailyTime
import app.settings.PlaylistDownloadProgress
import app.settings.SettingsState
import app.settings.SettingsViewModel
import app.settings.ThemeMode
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.time.Duration.Companion.milliseconds

suspend inline fun FlowCollector<Any?>.emitActionResult(value: Any?, action: suspend (Any?) -> Any?) {
    emit(action(value))
}

/**
 * values needs at least two elements, and only the first two are used.
 */
suspend inline fun FlowCollector<Any?>.emitRendered(values: Array<Any?>, renderer: suspend (Any?, Any?) -> Any?) {
    emit(renderer(values[0], values[1]))
}

suspend inline fun FlowCollector<Any?>.emitPreferenceResult(values: Array<Any?>, block: suspend (Any?, Any?, Any?) -> Any?) {
    emit(block(values[0], values[1], values[2]))
}

/**
 * args is positional: mode, interval, daily time, target, sources and last sync come first, then
 * theme, playlist size and the download pair at indexes 7 to 9. A wrong type throws
 * ClassCastException.
 */
internal suspend fun FlowCollector<Any?>.emitSettingsSummary(viewModel: SettingsViewModel, args: Array<Any?>) {
    val changeInterval = args[1] as ChangeInterval
    val dailyTime = args[2] as DailyTime
    // The daily time is kept only for DAILY intervals; otherwise it is null.
    emit(
        SettingsState(
            currentMode = args[0] as String,
            changeInterval = changeInterval,
            dailyTime = if (changeInterval == ChangeInterval.DAILY) dailyTime else null,
            applyTo = args[3] as ApplyTo,
            enabledSources = args[4] as Map<String, Boolean>,
            cacheSize = try {
                val wallpaperDir = File(viewModel.context.cacheDir, "wallpapers")
                if (!wallpaperDir.exists()) {
                    "0 MB, 0 wallpapers"
                } else {
                    // Only direct entries are counted, and a null listing counts as empty. For
                    // example, 3 files totalling 5,767,168 bytes give 5.5 MB, printed as "6 MB, 3
                    // wallpapers".
                    val files = wallpaperDir.listFiles() ?: emptyArray()
                    val totalSize = files.sumOf { it.length() }
                    val sizeInMB = totalSize / (1024.0 * 1024.0)
                    "${"%.0f".format(sizeInMB)} MB, ${files.size} wallpapers"
                }
            } catch (_: Exception) {
                "Unknown"
            },
            lastSynced = when (val lastSynced = args[5] as Long) {
                // A last-sync time of 0 means a sync never happened.
                0L -> "Never synced"
                else -> {
                    val elapsed = (System.currentTimeMillis() - lastSynced).milliseconds
                    // The bands use whole units: 90 minutes gives "1 hours ago", 30 hours gives
                    // "Yesterday", and 7 days or more gives a short month-day date. A time in the
                    // future counts as "Just now".
                    when {
                        elapsed.inWholeMinutes < 1 -> "Just now"
                        elapsed.inWholeMinutes < 60 -> "${elapsed.inWholeMinutes} minutes ago"
                        elapsed.inWholeHours < 24 -> "${elapsed.inWholeHours} hours ago"
                        elapsed.inWholeDays == 1L -> "Yesterday"
                        elapsed.inWholeDays < 7 -> "${elapsed.inWholeDays} days ago"
                        else -> SimpleDateFormat("MMM d", Locale.getDefault())
                            .format(Date(lastSynced))
                    }
                }
            },
            themeMode = args[7] as ThemeMode,
            dailyPlaylistSize = args[8] as Int,
            isDownloadingPlaylist = (args[9] as Pair<Boolean, PlaylistDownloadProgress>).first,
            playlistDownloadProgress = (args[9] as Pair<Boolean, PlaylistDownloadProgress>).second
        )
    )
}
