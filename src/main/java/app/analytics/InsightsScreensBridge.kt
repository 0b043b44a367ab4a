package app.analytics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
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
}
