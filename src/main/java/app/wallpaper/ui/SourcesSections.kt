/*
 * Builds the sections of the sources step and the browse grid: the source switches, the scan
 * progress, the bottom bar and the grid's header and rows. Values arrive as Compose State objects,
 * or are collected from the view model's StateFlows, so each section recomposes when they change.
 * The bottom bar draws nothing itself and hands its states to ScreenContentLambda.
 */
package app.wallpaper.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Today
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import app.history.ScreenContentLambda
import compose.node.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import app.wallpaper.ui.browse.BrowseViewModel

/** The pieces SourcesContent and SourcesLambda lay out. */

/** The sources the catalog comes from, each with its switch. */
@Composable
internal fun GallerySourceCard(viewModel: SourcesViewModel, isDark: Boolean, uiState: State<SourcesUiState>) {
    // While the step is in LoadingState both switches are disabled, so the sources cannot change
    // in the middle of a load.
    val busy = uiState.value is LoadingState
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The checked value is read from the view model's flow, and a tap hands the new value to
        // the setter. The switch then shows whatever that flow holds, not the tapped value.
        SourceToggleCard(
            "Community Collection",
            "Curated high-quality wallpapers from the open-source community.",
            Icons.Filled.Public,
            viewModel.githubEnabled.collectAsState().value,
            viewModel::setCommunityEnabled,
            !busy,
        )
        SourceToggleCard(
            "Bing Daily Wallpapers",
            "The daily photo of Bing's home page.",
            Icons.Filled.Today,
            viewModel.bingEnabled.collectAsState().value,
            viewModel::setBingEnabled,
            !busy,
        )
    }
}

/** The scan of the enabled sources: its progress and the messages so far. */
@Composable
internal fun PreScanSection(viewModel: SourcesViewModel, isDark: Boolean, messages: State<List<String>>, progress: State<Float>) {
    // An empty message list draws nothing at all, not even the progress bar.
    if (messages.value.isEmpty()) return
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The progress is passed as a lambda, so the indicator reads the current value when it
        // draws. The indicator's range is 0f to 1f.
        LinearProgressIndicator(progress = { progress.value }, modifier = Modifier.fillMaxWidth())
        for (message in messages.value) {
            // Dark theme draws the messages in white at 70% alpha. Light theme uses a fixed grey.
            Text(message, color = if (isDark) Color.White.copy(alpha = 0.7f) else Color(0xFF4B5563), style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * The bar under the sources (ScreenContentLambda kind 3): Continue while a source is on, else a
 * warning over the disabled button.
 */
@Composable
internal fun SourcesBottomBar(isDark: Boolean, onNavigateBack: () -> Unit, uiState: State<SourcesUiState>, messages: State<List<String>>) {
    // Taken from Hilt, this returns the same instance the screen holds when both share the same
    // ViewModelStoreOwner.
    val viewModel = hiltViewModel<SourcesViewModel>()
    val github = viewModel.githubEnabled.collectAsState()
    val bing = viewModel.bingEnabled.collectAsState()
    // The collected State objects are passed rather than their values, and kind 3 selects this
    // bar's content. The lambda is called with null as its first argument, the current composer
    // wrapped in Composer, and 0 as changed.
    ScreenContentLambda(isDark, onNavigateBack, github, bing, 3).invoke(null, Composer(currentComposer), 0)
}

/** The title row above the wallpaper grid. */
@Composable
internal fun GridHeader(isDark: Boolean) {
    Text("Wallpapers", color = if (isDark) Color.White else Color(0xFF111827), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
}

/** One wallpaper of the grid: its id, category and source. */
@Composable
internal fun GridItem(item: Any?, viewModel: BrowseViewModel, first: State<*>, second: State<*>) {
    // The cast throws for any item that is not a WallpaperMetadata, null included.
    val wallpaper = item as WallpaperMetadata
    Column {
        Text(wallpaper.id, fontWeight = FontWeight.SemiBold)
        // For example, category nature and source x show as "nature · x".
        Text("${wallpaper.category} · ${wallpaper.source}", style = MaterialTheme.typography.bodySmall)
    }
}
