package app.dispatch2

import androidx.compose.runtime.State

/** Stand-in for Compose foundation's lazy list state (internal form): its pinned items and scroll position's nearest range. */
interface ListState {
    val pinnedItems: Any?
    val scrollPosition: ScrollPosition

    interface ScrollPosition {
        val nearestRange: State<Any?>
    }
}
