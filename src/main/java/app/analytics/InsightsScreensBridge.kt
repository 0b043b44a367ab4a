package app.analytics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import compose.lambda.ComposableContent
import compose.node.ComposeHelpers
import compose.node.Composer

/** The learning screen's composables as the lowered files call them: with the adapter's composer and a packed colour. */
object InsightsScreens {
    /** The back icon of the learning screen's icon button (SwitchedContent kind 0). */
    @JvmField
    val lambdaFooter = ComposableContent(composableLambdaInstance(-1047012911, false,
        @Composable { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }))

    @JvmStatic
    fun ScoreRow(score: Int, color: Long, label: String, composer: Composer, changed: Int) {
        ComposeHelpers.emit(composer) { ScoreRow(score, ComposeHelpers.color(color), label) }
    }
}
