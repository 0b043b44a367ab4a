package app.dispatch2

/** Stand-in for Compose foundation's lazy list state (internal form) that LazyItemProvider reads: its pinned items. */
interface ListState {
    val pinnedItems: Any?
}
