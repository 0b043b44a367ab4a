package layout

/** Stand-in for Compose foundation's NearestRangeKeyIndexMap (internal): the cached keys from start, and the index of a key. */
abstract class KeyIndexMap {
    abstract val keys: Array<Any?>?

    abstract val start: Int

    abstract fun indexOf(key: Any?): Int
}
