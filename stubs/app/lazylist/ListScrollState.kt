package lazylist

import androidx.compose.runtime.State
import lazylayout.PrefetchScheduler

/**
 * Stand-ins for Compose foundation's lazy-list state (internal form) as DownloadProgress.resolveValue
 * reads it: the state holding the resolved constraints, its prefetch state and priority flag.
 */
abstract class ListScrollState {
    abstract val resolved: State<*>
    abstract val prefetcher: PrefetchScheduler
    @JvmField var config: Boolean = false
}

abstract class ResolvedValue {
    @JvmField var key: Long = 0L
}
