package lazylayout

/**
 * Stand-ins for Compose foundation's LazyLayoutPrefetchState.schedulePrecompositionAndPremeasure
 * (index, packed constraints, high priority, on premeasured) and the handle it returns, as
 * DownloadProgress's lazy-list and lazy-grid cases call it.
 */
abstract class PrefetchScheduler {
    abstract fun schedule(index: Int, constraints: Long, highPriority: Boolean, onPremeasured: (Any?) -> Any?): ResultValue
}

abstract class ResultValue
