package app.wallpaper.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The catalog sync of the onboarding (initial_sync): progress with the count found so far, "Sync
 * Failed" with Try Again, or "Library Ready!" with Continue.
 */
@Composable
fun SetupStepScreen(
    onNext: () -> Unit,
    viewModel: ManifestViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    val count by viewModel.count.collectAsState()
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            when (val current = state) {
                is SuccessState -> {
                    Text("Library Ready!", style = MaterialTheme.typography.headlineSmall)
                    Text("${current.count} wallpapers found")
                    Button(onClick = onNext, modifier = Modifier.fillMaxWidth()) { Text("Continue") }
                }
                is ErrorState2 -> {
                    Text("Sync Failed", style = MaterialTheme.typography.headlineSmall)
                    Text(current.message)
                    Button(onClick = viewModel::retry, modifier = Modifier.fillMaxWidth()) { Text("Try Again") }
                }
                is LoadingState -> {
                    Text(current.message, style = MaterialTheme.typography.headlineSmall)
                    val progress = current.progress ?: 0f
                    LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
                    Text("${(progress * 100).toInt()}%")
                    Text("$count wallpapers found")
                }
                else -> Text("Preparing your library...", style = MaterialTheme.typography.headlineSmall)
            }
        }
    }
}
