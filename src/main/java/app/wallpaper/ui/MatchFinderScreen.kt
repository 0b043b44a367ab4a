/*
 * The upload step's screen, which shows the view model's search status. A picked image and a
 * tapped style each go to a PickerCallback bound to this view model. The stats flow then picks
 * what is shown below: progress text, an error message, or the match count with a Continue button.
 * The screen leaves only through onDone and onBack.
 */
package app.wallpaper.ui

import app.theme.LocalDarkTheme
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * upload_wallpaper: pick an image (or a sample style) whose closest catalog wallpapers become the
 * matches the confirmation gallery rates. Continue shows once matches were found.
 */
@Composable
fun MatchFinderScreen(
    onDone: () -> Unit,
    onBack: () -> Unit,
    viewModel: MatchFinderViewModel,
) {
    val stats by viewModel.stats.collectAsState()
    // Both callbacks are remembered per view model, so recomposition keeps the same instances.
    // Kind 0 receives the image picker's result and kind 1 the carousel's selection.
    val onPicked = remember(viewModel) { PickerCallback(viewModel, 0) }
    val onStyle = remember(viewModel) { PickerCallback(viewModel, 1) }
    // GetContent yields the chosen Uri, or null when the user backs out of the picker. Either
    // value is handed to onPicked unchanged.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { onPicked(it) }
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Upload a wallpaper you like", style = MaterialTheme.typography.headlineSmall)
            Button(onClick = { picker.launch("image/*") }, modifier = Modifier.fillMaxWidth()) { Text("Choose Image") }
            Text("OR CHOOSE A STYLE")
            // values() lists every StyleOption in declaration order, so the carousel shows all of
            // them in that order.
            StyleCarousel(StyleOption.values().toList(), onStyle, LocalDarkTheme.current)
            // stats is copied into a local because a delegated property can't be smart cast. The
            // copy lets the branches read message and matchCount.
            when (val current = stats) {
                BusyState -> Text("Analyzing image...")
                PendingState -> Text("Finding similar wallpapers...")
                is FailureState -> Text(current.message)
                is SearchSuccess -> {
                    Text("${current.matchCount} similar wallpapers found")
                    // Continue exists only in the SearchSuccess branch, so the user can go on only
                    // after the search has found at least one match.
                    Button(onClick = onDone, modifier = Modifier.fillMaxWidth()) { Text("Continue") }
                }
            }
            TextButton(onClick = onBack) { Text("Back") }
        }
    }
}
