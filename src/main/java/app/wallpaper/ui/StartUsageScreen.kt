package app.wallpaper.ui

import app.theme.LocalDarkTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The first onboarding step (source_selection), laid out by SourcesContent: the community
 * collection and Bing switches are stored at once; Continue goes on while a source is on. The view
 * model runs no scan of its own, so the scan section stays empty.
 */
@Composable
fun StartUsageScreen(
    onNext: () -> Unit,
    viewModel: SourcesViewModel = hiltViewModel(),
) {
    val uiState = remember { mutableStateOf<SourcesUiState>(IdleState) }
    val preScanMessages = remember { mutableStateOf(emptyList<String>()) }
    val preScanProgress = remember { mutableStateOf(0f) }
    val isDarkTheme = LocalDarkTheme.current
    Scaffold { padding ->
        SourcesContent(padding, isDarkTheme, uiState, viewModel, preScanMessages, preScanProgress, onNext)
    }
}
