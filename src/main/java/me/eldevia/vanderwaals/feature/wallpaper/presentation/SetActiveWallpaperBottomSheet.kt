/*
 * Shows a modal bottom sheet with a switch between two modes: a list of stored wallpapers to pick
 * one from, or three rows for the light, dark and amoled wallpapers. The sheet holds no state of
 * its own. Every value comes in from the caller and every tap goes back through a callback, so the
 * caller must recompose it with the new values.
 */
package me.eldevia.vanderwaals.feature.wallpaper.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import me.eldevia.vanderwaals.feature.wallpaper.ui.settings.AvailableWallpaper

/**
 * The "visibility" sheet: choose the active wallpaper among the stored ones, or let the light /
 * dark / dynamic one follow the time of day, then apply it as the live wallpaper.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SetActiveWallpaperBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    activeUri: String?,
    selectedUri: String?,
    onSelectManual: (String) -> Unit,
    onApplyLiveWallpaper: () -> Unit,
    availableWallpapers: List<AvailableWallpaper>,
    timeBasedEnabled: Boolean,
    lightWallpaper: AvailableWallpaper,
    darkWallpaper: AvailableWallpaper,
    amoledWallpaper: AvailableWallpaper,
    onTimeBasedChanged: (Boolean) -> Unit,
    onLightClick: () -> Unit,
    onDarkClick: () -> Unit,
    onAmoledClick: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Set active wallpaper", style = MaterialTheme.typography.titleLarge)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Follow the time of day", Modifier.weight(1f))
                Switch(checked = timeBasedEnabled, onCheckedChange = onTimeBasedChanged)
            }
            // In time-based mode the three rows never show as selected; tapping one only calls its
            // click handler.
            if (timeBasedEnabled) {
                WallpaperRow(lightWallpaper, selected = false, onClick = onLightClick)
                WallpaperRow(darkWallpaper, selected = false, onClick = onDarkClick)
                WallpaperRow(amoledWallpaper, selected = false, onClick = onAmoledClick)
            } else {
                // A pending selection shows in place of the active one; with neither set, no row
                // is checked.
                val current = selectedUri ?: activeUri
                availableWallpapers.forEach { wallpaper ->
                    WallpaperRow(wallpaper, selected = wallpaper.uri != null && wallpaper.uri == current) {
                        wallpaper.uri?.let(onSelectManual)
                    }
                }
            }
            // Apply is always shown and enabled, whatever the mode and whether anything is chosen.
            Button(onClick = onApplyLiveWallpaper, modifier = Modifier.fillMaxWidth()) { Text("Apply") }
        }
    }
}

/**
 * One tappable row: the whole row and its radio button run the same onClick.
 */
@Composable
private fun WallpaperRow(wallpaper: AvailableWallpaper, selected: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // With a null contentDescription the icon is skipped by screen readers; the label text
        // carries the meaning.
        Icon(painterResource(wallpaper.iconRes), contentDescription = null)
        Column(Modifier.weight(1f)) {
            Text(wallpaper.label)
            // A missing URI shows as "Not set" in the smaller body style.
            Text(wallpaper.uri ?: "Not set", style = MaterialTheme.typography.bodySmall)
        }
        RadioButton(selected = selected, onClick = onClick)
    }
}
