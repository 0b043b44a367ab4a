package lazylayout

import runtime.GroupComposer

/** Stand-in for Compose foundation's LazyLayoutPinnableItem (internal), lowered. */
object PinnableItems {
    @JvmStatic
    fun pinnableItem(key: Any?, index: Int, pinnedItems: Any?, content: Any?, composer: GroupComposer, changed: Int): Unit =
        throw UnsupportedOperationException("stand-in")
}
