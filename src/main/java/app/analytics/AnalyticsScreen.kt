package app.analytics

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

/** The "analytics" route: the learning screen over the analytics view model. */
@Composable
fun AnalyticsScreen(onBack: () -> Unit) {
    LearningScreen(onNavigateBack = onBack, viewModel = hiltViewModel<AnalyticsViewModel>())
}

/** The learning screen's body: loading, the error with its retry, or the cards. */
@Composable
fun ScreenBody(viewModel: AnalyticsViewModel, learningState: UiState, scrollState: ScrollState, padding: PaddingValues) {
    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        val error = learningState.error
        when {
            learningState.isLoading -> LoadingIndicator()
            error != null -> ErrorState(message = error, onRetry = viewModel::loadAnalytics)
            else -> StatsPanel(LearningState(learningState), scrollState)
        }
    }
}
