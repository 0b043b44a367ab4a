/*
 * Draws the sections that SettingsListContent places as list items, plus the playlist size dialog.
 * Each section reads the shared State<SettingsState> for what to show and calls a
 * SettingsViewModel method on a tap. No section keeps a selection itself, so radio buttons and
 * switches show only what the state holds. Single-choice lists come from an enum's values()
 * through ChoiceRow and the label functions, in declaration order. Two sections hand their content
 * to ScreenContentLambda and ComposeContentLambda, passing a Composer around the current composer
 * explicitly.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import app.wallpaper.ui.ComposeContentLambda
import androidx.compose.runtime.currentComposer
import app.history.ScreenContentLambda
import compose.node.Composer
import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.GlassCard
import components.SectionHeader
import components.SettingsItem
import components.secondaryColor
import components.textColor

/** The labels the screen shows for each interval, in ChangeInterval order. */
internal fun ChangeInterval.label(): String = when (this) {
    // These are display texts only; the stored codes are chosen separately by ordinal when a value
    // is saved, so editing a label changes nothing persisted. The when has no else, so a new
    // constant must get a label before this compiles.
    ChangeInterval.EVERY_UNLOCK -> "Every unlock"
    ChangeInterval.FIFTEEN_MINUTES -> "Every 15 minutes"
    ChangeInterval.HOURLY -> "Every hour"
    ChangeInterval.THREE_HOURS -> "Every 3 hours"
    ChangeInterval.SIX_HOURS -> "Every 6 hours"
    ChangeInterval.TWELVE_HOURS -> "Every 12 hours"
    // DAILY is the only interval that makes the schedule section add the daily time row.
    ChangeInterval.DAILY -> "Daily"
    ChangeInterval.NEVER -> "Never"
}

/**
 * The same display-only mapping for the target screens, and below it for the theme modes.
 */
internal fun ApplyTo.label(): String = when (this) {
    ApplyTo.LOCK_SCREEN -> "Lock screen"
    ApplyTo.HOME_SCREEN -> "Home screen"
    ApplyTo.BOTH -> "Both screens"
    ApplyTo.BOTH_DIFFERENT -> "Both, different wallpapers"
}

internal fun ThemeMode.label(): String = when (this) {
    ThemeMode.SYSTEM -> "System"
    ThemeMode.LIGHT -> "Light"
    ThemeMode.DARK -> "Dark"
}

/** One choice of a single-choice list: a radio button and its label; the whole row is tappable. */
@Composable
private fun ChoiceRow(label: String, selected: Boolean, dark: Boolean, onSelect: () -> Unit) {
    // selectable covers the whole row, so a tap on the label also runs onSelect, and the row is
    // marked as selected for accessibility. Padding comes after it, so the padded area is inside
    // the tap target.
    Row(
        modifier = Modifier.fillMaxWidth().selectable(selected = selected, onClick = onSelect).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio button calls the same onSelect, so a tap on the button or the row has the same
        // effect.
        RadioButton(selected = selected, onClick = onSelect)
        Text(text = label, color = textColor(dark), style = MaterialTheme.typography.bodyMedium)
    }
}

/** "APPEARANCE": the theme choice and the way back to picking a new wallpaper style. */
@Composable
fun SettingsContentItem(
    dark: Boolean,
    onChangeWallpaper: () -> Unit,
    viewModel: SettingsViewModel,
    state: State<SettingsState>,
) {
    SectionHeader("APPEARANCE")
    GlassCard(modifier = Modifier.fillMaxWidth(), contentPadding = PaddingValues(vertical = 8.dp)) {
        Text(
            text = "Theme",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = textColor(dark),
            fontWeight = FontWeight.Medium,
        )
        // One row per ThemeMode; a row is checked when the state's theme equals that mode, and a
        // tap only calls setThemeMode.
        ThemeMode.values().forEach { mode ->
            ChoiceRow(mode.label(), state.value.themeMode == mode, dark) { viewModel.setThemeMode(mode) }
        }
        HorizontalDivider()
        // Runs the callback that SettingsListContent passed as its action; from
        // PaddedScreenContent that is onLoadPlaylist.
        SettingsItem(
            title = "Change Wallpaper Style",
            subtitle = "Pick a new wallpaper to learn your style from",
            onClick = onChangeWallpaper,
        )
    }
}

/** "SCHEDULE": how often the wallpaper changes and the daily time, then the battery card. */
@Composable
fun ScheduleSettingsContent(
    dark: Boolean,
    viewModel: SettingsViewModel,
    state: State<SettingsState>,
) {
    val context = LocalContext.current
    // Reading state.value during composition makes this section recompose whenever the settings
    // change.
    val settings = state.value
    SectionHeader("SCHEDULE")
    GlassCard(modifier = Modifier.fillMaxWidth(), contentPadding = PaddingValues(vertical = 8.dp)) {
        Text(
            text = "Change Interval",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = textColor(dark),
            fontWeight = FontWeight.Medium,
        )
        ChangeInterval.values().forEach { interval ->
            ChoiceRow(interval.label(), settings.changeInterval == interval, dark) { viewModel.setChangeInterval(interval) }
        }
        // The daily time row exists only while DAILY is the chosen interval.
        if (settings.changeInterval == ChangeInterval.DAILY) {
            HorizontalDivider()
            // With no stored time, the row and the picker start at 08:00. This default is only
            // displayed; nothing is saved until a time is picked.
            val time = settings.dailyTime ?: DailyTime(8, 0)
            // The picker's last argument, true, selects the 24-hour view, and its callback sends
            // the picked hour and minute to setDailyTime as a DailyTime. The trailing text pads
            // each part to two digits; for example, 7 and 5 show as "07:05".
            SettingsItem(
                title = "Daily Time",
                subtitle = "Wallpapers will change at this time daily",
                onClick = {
                    TimePickerDialog(context, { _, hour, minute -> viewModel.setDailyTime(DailyTime(hour, minute)) }, time.hour, time.minute, true).show()
                },
                trailing = { Text("%02d:%02d".format(time.hour, time.minute), color = textColor(dark), fontWeight = FontWeight.SemiBold) },
            )
        }
    }
    // "BATTERY & PERFORMANCE" (ScreenContentLambda kind 4): shown while battery optimisation is on.
    ScreenContentLambda(dark, context, state, viewModel, 4).invoke(null, Composer(currentComposer), 0)
}

/**
 * "SOURCES": the source switches, sync now with the last sync time, and the clear-cache
 * confirmation that the storage section's button opens through [clearCacheRequested].
 */
@Composable
fun SettingsContent(
    dark: Boolean,
    viewModel: SettingsViewModel,
    state: State<SettingsState>,
    clearCacheRequested: MutableState<Boolean>,
) {
    // collectAsState subscribes to syncingState while this item is composed. The flag drives both
    // the button's title and whether a tap starts a sync.
    val syncing by viewModel.syncingState.collectAsState()
    SectionHeader("SOURCES")
    GlassCard(modifier = Modifier.fillMaxWidth(), contentPadding = PaddingValues(vertical = 8.dp)) {
        // One switch per entry of enabledSources, in the map's iteration order. A toggle passes
        // the name as shown, plus the new checked value, to setSourceEnabled.
        state.value.enabledSources.forEach { (name, enabled) ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = name, color = textColor(dark))
                Switch(checked = enabled, onCheckedChange = { viewModel.setSourceEnabled(name, it) })
            }
        }
        HorizontalDivider()
        // While syncing is true, the title reads "Syncing..." and taps do not call syncWallpapers
        // again.
        SettingsItem(
            title = if (syncing) "Syncing..." else "Sync Now",
            subtitle = "Last synced: ${state.value.lastSynced}",
            onClick = { if (!syncing) viewModel.syncWallpapers() },
        )
    }
    // The confirmation is drawn in this section but opened elsewhere, by whatever sets the shared
    // flag. Dismissing, Cancel and Clear all reset the flag; only Clear calls clearCache, and it
    // does so before the dialog closes.
    if (clearCacheRequested.value) {
        AlertDialog(
            onDismissRequest = { clearCacheRequested.value = false },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.clearCache()
                    clearCacheRequested.value = false
                }) { Text("Clear") }
            },
            dismissButton = { TextButton(onClick = { clearCacheRequested.value = false }) { Text("Cancel") } },
            title = { Text("Clear cache?") },
            text = { Text("Downloaded wallpapers will be removed and fetched again when needed.") },
        )
    }
}

/** "APPLY TO": the screens a new wallpaper is set on. */
@Composable
fun ApplyToContent(
    dark: Boolean,
    viewModel: SettingsViewModel,
    state: State<SettingsState>,
) {
    SectionHeader("APPLY TO")
    GlassCard(modifier = Modifier.fillMaxWidth(), contentPadding = PaddingValues(vertical = 8.dp)) {
        // Rows in ApplyTo declaration order, each checked by equality with state.value.applyTo; a
        // tap calls setApplyTo.
        ApplyTo.values().forEach { target ->
            ChoiceRow(target.label(), state.value.applyTo == target, dark) { viewModel.setApplyTo(target) }
        }
    }
}

/**
 * "DAILY PLAYLIST": the playlist size and the download progress; tapping the size sets
 * [playlistDialog] so the screen opens the size and download dialog.
 */
@Composable
fun PlaylistContent(
    dark: Boolean,
    state: State<SettingsState>,
    playlistDialog: MutableState<Boolean>,
) {
    val settings = state.value
    SectionHeader("DAILY PLAYLIST")
    GlassCard(modifier = Modifier.fillMaxWidth(), contentPadding = PaddingValues(vertical = 8.dp)) {
        // A tap only sets the shared flag; PaddedScreenContent sees it and draws PlaylistDialog
        // outside the list.
        SettingsItem(
            title = "Playlist Size",
            subtitle = "${settings.dailyPlaylistSize} wallpapers a day",
            onClick = { playlistDialog.value = true },
        )
        // The progress block appears only while isDownloadingPlaylist is true.
        if (settings.isDownloadingPlaylist) {
            val progress = settings.playlistDownloadProgress
            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(
                    text = "Downloading ${progress.downloadedCount} / ${progress.totalCount}",
                    color = textColor(dark),
                    style = MaterialTheme.typography.bodyMedium,
                )
                // A known total gives a determinate bar; for example, 3 of 12 draws 0.25. A total
                // of 0 uses the indeterminate bar, so the division never has a zero total.
                if (progress.totalCount > 0) {
                    LinearProgressIndicator(
                        progress = { progress.downloadedCount.toFloat() / progress.totalCount },
                        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    )
                } else {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp))
                }
                // An empty status string adds no line.
                if (progress.status.isNotEmpty()) {
                    Text(text = progress.status, color = secondaryColor(dark), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/** "INSIGHTS": the way to the analytics screen (ComposeContentLambda's insights card). */
@Composable
fun LazyItemScope.DailyPlaylistContent(dark: Boolean, onOpenAnalytics: () -> Unit) {
    // The content lambda is invoked directly instead of as a composable call, so this item scope
    // and a Composer around the current composer are passed in by hand.
    ComposeContentLambda(2, onOpenAnalytics, dark).invoke(this, Composer(currentComposer), 0)
}

/** "ABOUT": the app's name and version. */
@Composable
fun AboutSectionContent(dark: Boolean, context: Context) {
    // A lookup that throws and a null versionName both give an empty string. The line then reads
    // "Version " with nothing after it.
    val version = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
    SectionHeader("ABOUT")
    GlassCard(modifier = Modifier.fillMaxWidth()) {
        Text(text = "Vanderwaals", color = textColor(dark), fontWeight = FontWeight.Medium)
        Text(text = "Version $version", color = secondaryColor(dark), style = MaterialTheme.typography.bodySmall)
    }
}

/** The closing line under the sections. */
@Composable
fun SettingsFooter() {
    // Closes the list; it takes no state and shows the same text every time.
    Text(
        text = "Wallpapers that learn your style",
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
        color = Color.Gray,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall,
    )
}

/** The playlist dialog: the daily playlist size and "Download now". */
@Composable
internal fun PlaylistDialog(viewModel: SettingsViewModel, state: State<SettingsState>, onDismiss: () -> Unit) {
    // Download now starts the download and then closes the dialog through the same onDismiss that
    // Close and an outside tap use.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = {
                viewModel.downloadPlaylistNow()
                onDismiss()
            }) { Text("Download now") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Close") } },
        title = { Text("Daily playlist") },
        text = {
            Column {
                // Only these five sizes are offered; a stored size outside them leaves every radio
                // button unchecked.
                listOf(5, 10, 15, 20, 30).forEach { size ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { viewModel.setDailyPlaylistSize(size) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The row and the radio button both call setDailyPlaylistSize, so a tap on
                        // either picks the size. The dialog stays open after a pick.
                        RadioButton(selected = state.value.dailyPlaylistSize == size, onClick = { viewModel.setDailyPlaylistSize(size) })
                        Text("$size wallpapers")
                    }
                }
            }
        },
    )
}
