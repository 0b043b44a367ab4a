package app.analytics

import compose.node.ComposeHelpers
import compose.node.Composer

/** The learning screen's composables as the lowered files call them: with the adapter's composer and a packed colour. */
object InsightsScreens {
    @JvmStatic
    fun ScoreRow(score: Int, color: Long, label: String, composer: Composer, changed: Int) {
        ComposeHelpers.emit(composer) { ScoreRow(score, ComposeHelpers.color(color), label) }
    }
}
