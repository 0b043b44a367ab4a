/*
 * The onboarding screen for choosing between two wallpaper modes. Each button hands its mode to
 * SetupViewModel.startSetup and passes the navigation as a callback, so onSelect runs only if
 * startSetup calls it. The view model comes from Hilt, scoped to the current ViewModelStoreOwner.
 */
package app.wallpaper.ui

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * mode_selection: let the app pick from the whole catalog (DETAIL) or match an uploaded image
 * (MATCH). The choice is stored through SetupViewModel.startSetup before [onSelect] runs.
 */
@Composable
fun ModeSelectionScreen(onSelect: (WallpaperMode) -> Unit) {
    val viewModel = hiltViewModel<SetupViewModel>()
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text("How should we pick your wallpapers?", style = MaterialTheme.typography.headlineSmall)
            // The same mode value goes to startSetup and to onSelect, so the stored choice and the
            // next screen agree. Navigation sits inside the callback, so it waits for startSetup
            // to call it.
            Button(onClick = { viewModel.startSetup(WallpaperMode.DETAIL) { onSelect(WallpaperMode.DETAIL) } }, modifier = Modifier.fillMaxWidth()) {
                Text("Start with the whole collection")
            }
            // The outlined style marks matching as the second option beside the filled
            // whole-collection button. Apart from that, it follows the same store-then-navigate
            // order with WallpaperMode.MATCH.
            OutlinedButton(onClick = { viewModel.startSetup(WallpaperMode.MATCH) { onSelect(WallpaperMode.MATCH) } }, modifier = Modifier.fillMaxWidth()) {
                Text("Match a wallpaper I like")
            }
        }
    }
}
