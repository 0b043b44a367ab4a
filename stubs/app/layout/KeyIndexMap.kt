package layout

import app.dispatch2.ActionResolver

/** Stand-in for Compose foundation's NearestRangeKeyIndexMap (internal), built from the nearest range and the content: the cached keys from start, and the index of a key. */
open class KeyIndexMap(@JvmField val range: IntRange, @JvmField val content: ActionResolver) {
    open val keys: Array<Any?>? get() = throw UnsupportedOperationException("stand-in")

    open val start: Int get() = range.first

    open fun indexOf(key: Any?): Int = throw UnsupportedOperationException("stand-in")
}
