package app.analytics

import compose.node.Composer

/**
 * Stand-in for the composable that ScreenLambda kind 13 draws over two lists; which composable it
 * is is not known from its callers, so it draws nothing.
 */
object InsightsListStandIn {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun draw(first: List<*>, second: Collection<*>, composer: Composer, changed: Int) {
    }
}
