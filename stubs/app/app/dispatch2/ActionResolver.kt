package app.dispatch2

/** Stand-in for Compose foundation's lazy list content (internal form) that LazyItemProvider reads: intervals, key and content type of an index. */
interface ActionResolver {
    fun itemIntervals(): List<Any?>

    fun keyAt(index: Int): Any

    fun contentTypeAt(index: Int): Any?
}
