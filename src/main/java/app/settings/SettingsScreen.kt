/*
 * Turns the settings route into a screen. SettingsScreen takes the view model from hiltViewModel()
 * and hands it to PlaylistDownloadContent. PaddedScreenContent owns two flags that let one list
 * section open a dialog drawn elsewhere; it passes them into SettingsListContent and draws
 * PlaylistDialog itself. ScheduleTimeInput is a separate hour and minute editor that shows only
 * what its caller passes in.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.DarkBackground
import app.theme.LightBackground
import app.wallpaper.ui.PaddedSettingsScreen

/** The settings screen (route "settings"): PlaylistDownloadContent over the Hilt view model. */
@Composable
fun SettingsScreen(onBack: () -> Unit, onChangeWallpaper: () -> Unit, onOpenAnalytics: () -> Unit) {
    // hiltViewModel() returns the instance held by the current view model store owner, so
    // recomposition reuses it.
    PlaylistDownloadContent(onBack, onChangeWallpaper, onOpenAnalytics, hiltViewModel())
}

/**
 * The settings screen's body: the sections SettingsListContent lays out, under a top bar with the
 * back button. The storage section's clear-cache confirmation and the playlist size / download
 * dialog open from the sections.
 */
@Composable
fun PaddedScreenContent(
    isDarkTheme: Boolean,
    uiState: SettingsState,
    onBack: () -> Unit,
    onLoadPlaylist: () -> Unit,
    viewModel: SettingsViewModel,
    context: Context,
    onSave: (() -> Unit)?,
    onShowPlaylistSheet: () -> Unit,
    onShowDeleteDialog: () -> Unit,
    paddingValues: PaddingValues,
) {
    // One State object is kept and its value is replaced by each new uiState. The list content and
    // the dialog hold this State, so they read the latest settings without being rebuilt.
    val state = rememberUpdatedState(uiState)
    // Remembered here, above the lazy list, so the flag outlives the item that set it scrolling
    // out of view; the storage and sources sections share it.
    val clearCacheRequested = remember { mutableStateOf(false) }
    val playlistDialog = remember { mutableStateOf(false) }
    // isDarkTheme fills the list's first parameter, which every section gets as its dark flag.
    // onLoadPlaylist runs from the appearance section's style row, and a null onSave becomes an
    // empty callback.
    PaddedSettingsScreen(
        padding = paddingValues,
        isDark = isDarkTheme,
        settingsItems = SettingsListContent(
            isDarkTheme, onLoadPlaylist, viewModel, state, clearCacheRequested, context, playlistDialog, onSave ?: {},
        ),
        topBarBackground = {
            Box(Modifier.fillMaxWidth().height(96.dp).background(if (isDarkTheme) DarkBackground else LightBackground))
        },
        title = { Text("Settings") },
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
        },
    )
    // Close, an outside tap and Download now each end in this lambda, which is what clears the
    // flag.
    if (playlistDialog.value) {
        PlaylistDialog(viewModel, state) { playlistDialog.value = false }
    }
}

/** The download time as two number fields, hour and minute; text that is not a number is ignored. */
@Composable
fun ScheduleTimeInput(hour: Int, minute: Int, onHourChange: (Int) -> Unit, onMinuteChange: (Int) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The field shows the caller's number, not its own text. Input that does not parse, such
        // as an emptied field or "7a", calls nothing, and the old value stays. Parsed values are
        // not limited here, so "25" reaches onHourChange as 25.
        OutlinedTextField(
            value = hour.toString(),
            onValueChange = { text -> text.toIntOrNull()?.let(onHourChange) },
            modifier = Modifier.weight(1f),
            label = { Text("Hour") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
        OutlinedTextField(
            value = minute.toString(),
            onValueChange = { text -> text.toIntOrNull()?.let(onMinuteChange) },
            modifier = Modifier.weight(1f),
            label = { Text("Minute") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
    }
}
