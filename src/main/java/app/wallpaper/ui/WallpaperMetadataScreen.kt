package app.wallpaper.ui

import androidx.compose.foundation.layout.Arrangement
import app.theme.LocalDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import compose.lambda.ComposableContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import compose.node.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import detail.Ready

/**
 * confirmation_gallery: the matches found for the upload, each liked or disliked; the top bar's Continue stores
 * the first preferences from the ratings and goes on once they are stored.
 */
@Composable
fun WallpaperMetadataScreen(
    onNext: () -> Unit,
    onBack: () -> Unit,
    detailViewModel: DetailViewModel,
) {
    val wallpapers by detailViewModel.wallpapersFlow.collectAsState()
    val likedState = detailViewModel.likedIds.collectAsState()
    val dislikedState = detailViewModel.dislikedIds.collectAsState()
    val uiState by detailViewModel.uiState.collectAsState()
    // uiState starts as Loading and becomes Ready only after Continue stored the preferences.
    LaunchedEffect(uiState) {
        if (uiState == Ready) onNext()
    }
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The top bar: the title and the lowered "Continue" check (ComposeContentLambda case 0).
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Rate your matches", Modifier.weight(1f), style = MaterialTheme.typography.headlineSmall)
                ComposeContentLambda(0, detailViewModel, LocalDarkTheme.current).invoke(this, Composer(currentComposer), 0)
            }
            LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each row is the lowered WallpaperItemLambda: the wallpaper with its Like / Dislike.
                val rows = wallpapers
                items(rows.size, key = { rows[it].id },
                    itemContent = ComposableContent(-1, WallpaperItemLambda(rows, detailViewModel, likedState, dislikedState), true).content2())
            }
            (uiState as? ErrorResult)?.let { Text(it.message) }
            TextButton(onClick = onBack) { Text("Back") }
        }
    }
}
