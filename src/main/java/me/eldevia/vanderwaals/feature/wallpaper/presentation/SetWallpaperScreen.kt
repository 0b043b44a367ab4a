/*
 * Builds the start screen and the permission list it requests. The "Turn on" button asks for the
 * permissions from wallpaperPermissions only while firstPermissionState is false. It sets the flag
 * to true before launching, so later presses skip the request. turnOnClicked runs on every press,
 * right after launch is called, without waiting for the user's answer. The other three buttons
 * hand straight to their navigation callbacks. The status line follows settingsViewModel.uiState,
 * so it redraws whenever the settings change.
 */
package me.eldevia.vanderwaals.feature.wallpaper.presentation

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.SettingsViewModel

/** The permissions MainActivity's launcher asks for before the wallpaper is turned on. */
internal fun wallpaperPermissions(): Array<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // From Android 13 (API 33), posting notifications needs a runtime grant, and reading
        // images uses READ_MEDIA_IMAGES instead of the storage permission.
        arrayOf(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        // Below API 33, image access is covered by the single storage-read permission.
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

/**
 * The start destination: turn the live wallpaper on (the first time after asking for the
 * permissions), browse the catalog, open the gallery or the app's settings.
 */
@Composable
fun SetWallpaperScreen(
    settingsViewModel: SettingsViewModel,
    browseClicked: () -> Unit,
    turnOnClicked: () -> Unit,
    onSettingsClick: () -> Unit,
    navigateToGallery: () -> Unit,
    firstPermissionState: MutableState<Boolean>,
    launcher: ActivityResultLauncher<Array<String>>,
) {
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, androidx.compose.ui.Alignment.CenterVertically),
        ) {
            Text("Vanderwaals", style = MaterialTheme.typography.headlineMedium)
            Text("Set a wallpaper that changes by what you like.", style = MaterialTheme.typography.bodyLarge)
            // collectAsState subscribes to the settings flow; each new state recomposes the status
            // text below.
            val settings by settingsViewModel.uiState.collectAsState()
            // The interval's and target's names are lowercased for display; lastSynced is shown as
            // it is.
            Text(
                "Changes ${settings.changeInterval.name.lowercase()} on ${settings.applyTo.name.lowercase()} · last synced ${settings.lastSynced}",
                style = MaterialTheme.typography.bodyMedium,
            )
            Button(
                onClick = {
                    if (!firstPermissionState.value) {
                        // The flag lives outside this screen, so setting it before launching keeps
                        // a second tap from requesting again, even while the dialog is still open.
                        firstPermissionState.value = true
                        // launch returns at once and the answer arrives in the launcher's
                        // callback, so turnOnClicked below runs before the user has granted
                        // anything.
                        launcher.launch(wallpaperPermissions())
                    }
                    turnOnClicked()
                },
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Turn on") }
            OutlinedButton(onClick = browseClicked, modifier = Modifier.fillMaxWidth()) { Text("Browse wallpapers") }
            OutlinedButton(onClick = navigateToGallery, modifier = Modifier.fillMaxWidth()) { Text("My wallpapers") }
            OutlinedButton(onClick = onSettingsClick, modifier = Modifier.fillMaxWidth()) { Text("Settings") }
        }
    }
}
