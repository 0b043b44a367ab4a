package app.wallpaper.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The first onboarding step (source_selection): where the wallpapers come from. The community
 * collection and Bing switches are stored at once; Continue is enabled while a source is on.
 */
@Composable
fun StartUsageScreen(
    onNext: () -> Unit,
    viewModel: SourcesViewModel = hiltViewModel(),
) {
    val githubEnabled by viewModel.githubEnabled.collectAsState()
    val bingEnabled by viewModel.bingEnabled.collectAsState()
    val canProceed by viewModel.canProceed.collectAsState()
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text("Content Sources", style = MaterialTheme.typography.headlineSmall)
            Text("Where should we find your wallpapers?", style = MaterialTheme.typography.bodyLarge)
            Row(
                Modifier.fillMaxWidth().toggleable(githubEnabled, role = Role.Switch, onValueChange = viewModel::setCommunityEnabled),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("Community Collection", Modifier.weight(1f))
                Switch(checked = githubEnabled, onCheckedChange = null)
            }
            Row(
                Modifier.fillMaxWidth().toggleable(bingEnabled, role = Role.Switch, onValueChange = viewModel::setBingEnabled),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("Bing Daily Wallpapers", Modifier.weight(1f))
                Switch(checked = bingEnabled, onCheckedChange = null)
            }
            Button(onClick = onNext, enabled = canProceed, modifier = Modifier.fillMaxWidth()) { Text("Continue") }
        }
    }
}
