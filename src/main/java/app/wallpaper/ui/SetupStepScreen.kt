package app.wallpaper.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.delay

/**
 * The catalog sync of the onboarding (initial_sync), drawn by PaddedSettingsContent: progress with
 * the count found so far, "Sync Failed" with Try Again, or "Library Ready!", after which the flow
 * goes on by itself.
 */
@Composable
fun SetupStepScreen(
    onNext: () -> Unit,
    viewModel: ManifestViewModel = hiltViewModel(),
) {
    // PaddedSettingsContent takes the state and the count as MutableStates, fed from the view model.
    val uiState = remember { mutableStateOf(viewModel.state.value) }
    val count = remember { mutableStateOf(viewModel.count.value) }
    LaunchedEffect(viewModel) { viewModel.state.collect { uiState.value = it } }
    LaunchedEffect(viewModel) { viewModel.count.collect { count.value = it } }
    // The icon's inset: 20dp around the icon while loading, none once done.
    val inset = animateFloatAsState(if (uiState.value is LoadingState) 20f else 0f, label = "inset")
    LaunchedEffect(uiState.value) {
        if (uiState.value is SuccessState) {
            delay(1000)
            onNext()
        }
    }
    Scaffold { padding -> PaddedSettingsContent(viewModel, uiState, inset, count)(padding) }
}
