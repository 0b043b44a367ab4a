package app.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.detail.DislikeCurrentWallpaper
import app.detail.DownloadCurrentWallpaper
import app.detail.LikeCurrentWallpaper
import app.detail.MainUiState
import app.detail.MainViewModel
import app.detail.WallpaperActionCoroutine
import kotlinx.coroutines.launch

/**
 * The "main" route: the current wallpaper (the latest history row's catalog entry) with like,
 * dislike and save, a notice when a live wallpaper blocks changes, and the way on (start → history,
 * skip → settings).
 */
@Composable
fun WelcomeScreen(onStart: () -> Unit, onSkip: () -> Unit, viewModel: MainViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsState()
    val liveWallpaperBlocked by viewModel.liveWallpaperBlocked.collectAsState()
    val liveWallpaperInfo by viewModel.liveWallpaperInfo.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { viewModel.checkLiveWallpaper() }

    // Each action reports a failure as a snackbar, a success through WallpaperActionCoroutine.
    val onError: (String) -> Unit = { message -> scope.launch { snackbarHostState.showSnackbar(message) } }
    fun done(kind: Int): () -> Unit = { scope.launch(block = WallpaperActionCoroutine(snackbarHostState, kind)) }

    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = "Current wallpaper", style = MaterialTheme.typography.headlineSmall)
            when (val state = uiState) {
                is MainUiState.Loaded -> {
                    val wallpaper = state.wallpaper
                    if (wallpaper == null) {
                        Text(text = "No wallpaper applied yet")
                    } else {
                        Text(text = wallpaper.id)
                        Text(text = "${wallpaper.category} · ${wallpaper.source}")
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            TextButton(onClick = { scope.launch { viewModel.LikeCurrentWallpaper(onError, done(0)) } }) { Text("Like") }
                            TextButton(onClick = { scope.launch { viewModel.DislikeCurrentWallpaper(onError, done(1)) } }) { Text("Dislike") }
                            TextButton(onClick = { scope.launch { viewModel.DownloadCurrentWallpaper(onError, done(2)) } }) { Text("Save") }
                        }
                    }
                }
                else -> CircularProgressIndicator()
            }
            if (liveWallpaperBlocked) {
                Text(text = "${liveWallpaperInfo.first} is active and blocks wallpaper changes", color = MaterialTheme.colorScheme.error)
            }
            Button(onClick = onStart, modifier = Modifier.fillMaxWidth()) { Text("Start") }
            TextButton(onClick = onSkip, modifier = Modifier.fillMaxWidth()) { Text("Skip") }
        }
    }
}
