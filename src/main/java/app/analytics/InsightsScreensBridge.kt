package app.analytics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import compose.lambda.ComposableContent
import compose.node.ComposeHelpers
import compose.node.Composer

/** The learning screen's composables as the lowered files call them: with the adapter's composer and a packed colour. */
object InsightsScreens {
    /** The back icon of the learning screen's icon button (SwitchedContent kind 0). */
    @JvmField
    val lambdaFooter = ComposableContent((@Composable { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }) as androidx.compose.runtime.internal.ComposableLambda)

    @JvmStatic
    fun ScoreRow(score: Int, color: Long, label: String, composer: Composer, changed: Int) {
        ComposeHelpers.emit(composer) { ScoreRow(score, ComposeHelpers.color(color), label) }
    }

    /** The learning screen's top bar title (ScreenLambda kind 2): none, as ScreenTopBar's. */
    @JvmField
    val topBarTitle = ComposableContent((@Composable { Text("") }) as androidx.compose.runtime.internal.ComposableLambda)

    /** What the top bar shows under it once the content scrolled (ScreenLambda kind 2): the surface colour. */
    @JvmField
    val animatedContent = ComposableContent(
        (@Composable { _: AnimatedVisibilityScope ->
            Box(Modifier.fillMaxWidth().statusBarsPadding().height(64.dp).background(MaterialTheme.colorScheme.surface))
        }) as androidx.compose.runtime.internal.ComposableLambda
    )

    @JvmStatic
    fun StatsPanel(learningState: LearningState, scrollState: ScrollState, composer: Composer, changed: Int) {
        ComposeHelpers.emit(composer) { StatsPanel(learningState, scrollState) }
    }

    @JvmStatic
    fun ErrorState(message: String, onRetry: () -> Unit, composer: Composer, changed: Int) {
        ComposeHelpers.emit(composer) { ErrorState(message, onRetry) }
    }

    @JvmStatic
    fun LearningScreen(onNavigateBack: () -> Unit, viewModel: AnalyticsViewModel, composer: Composer, changed: Int) {
        ComposeHelpers.emit(composer) { LearningScreen(onNavigateBack, viewModel) }
    }
}
