/*
 * Shows the current wallpaper, a spinner while the view model's state is not yet loaded, a warning
 * while a live wallpaper blocks changes, and the wallpaper sheet underneath. Each view model flow
 * is collected as Compose state, so a new value recomposes the screen. The live-wallpaper check is
 * started once from a LaunchedEffect, and its results come back through liveWallpaperBlocked and
 * liveWallpaperInfo. The sheet gets the same uiState, coroutine scope and snackbar host as the
 * scaffold, so snackbars it shows appear in this screen's host.
 */
package app.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.detail.MainUiState
import app.detail.MainViewModel
import app.detail.WallpaperSheetContent
import compose.node.Composer

/**
 * The "main" route: the current wallpaper (the latest history row's catalog entry), a notice when a
 * live wallpaper blocks changes, and the current-wallpaper sheet (change now, History → [onStart],
 * Settings → [onSkip], like / dislike / save, the source link).
 */
@Composable
fun WelcomeScreen(onStart: () -> Unit, onSkip: () -> Unit, viewModel: MainViewModel = hiltViewModel()) {
    // uiState is declared StateFlow<Any>; it only ever holds MainUiState values.
    @Suppress("UNCHECKED_CAST")
    val uiState = viewModel.uiState.collectAsState() as State<MainUiState>
    // The notice below reads only liveWallpaperInfo.first, which is the label shown in the warning
    // text.
    val liveWallpaperBlocked by viewModel.liveWallpaperBlocked.collectAsState()
    val liveWallpaperInfo by viewModel.liveWallpaperInfo.collectAsState()
    // remember keeps one host across recompositions; the same instance goes to the scaffold's
    // SnackbarHost and to the sheet.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val hapticFeedback = LocalHapticFeedback.current
    // Keyed on Unit, the check runs when the screen enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) { viewModel.checkLiveWallpaper() }

    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = "Current wallpaper", style = MaterialTheme.typography.headlineSmall)
            // The state is read through uiState.value rather than a delegate because the State
            // object itself is handed to the sheet. Every state other than Loaded shows the
            // progress indicator.
            when (val state = uiState.value) {
                is MainUiState.Loaded -> {
                    val wallpaper = state.wallpaper
                    // A Loaded state with a null wallpaper means nothing has been applied yet.
                    if (wallpaper == null) {
                        Text(text = "No wallpaper applied yet")
                    } else {
                        Text(text = wallpaper.id)
                        Text(text = "${wallpaper.category} · ${wallpaper.source}")
                    }
                }
                else -> CircularProgressIndicator()
            }
            if (liveWallpaperBlocked) {
                Text(text = "${liveWallpaperInfo.first} is active and blocks wallpaper changes", color = MaterialTheme.colorScheme.error)
            }
            // With visible fixed at true, the sheet is always shown; AnimatedVisibility only
            // supplies the scope passed as this below.
            AnimatedVisibility(visible = true) {
                // WallpaperSheetContent returns composable content, which is invoked at once with
                // the AnimatedVisibility scope and a Composer built around currentComposer.
                WallpaperSheetContent(
                    "Change now", true, hapticFeedback, viewModel, onStart, onSkip, uiState, scope, snackbarHostState, 0,
                ).invoke(this, Composer(currentComposer), 0)
            }
        }
    }
}
