package app.history

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import compose.lambda.ComposableContent
import compose.node.ComposeHelpers
import compose.node.Composer

/** HistoryScreen as lowered code calls it (ScreenLambda kind 7). */
fun HistoryScreen(onNavigateBack: () -> Unit, viewModel: HistoryViewModel, composer: Composer, changed: Int) {
    ComposeHelpers.emit(composer) { HistoryScreen(onNavigateBack, viewModel) }
}

/** The close icon over the full-screen history image (ScreenLambda kind 8). */
@JvmField
val dismissButtonIcon = ComposableContent((@Composable { Icon(Icons.Filled.Close, "Close") }) as ComposableLambda)
