package common

import androidx.compose.runtime.State
import lazylayout.PrefetchScheduler

/**
 * Stand-in for Compose foundation's lazy-grid state (internal form) whose nested prefetch
 * DownloadProgress.buildItems runs: the measure result it may hold, the state holding it
 * otherwise, and its prefetch state.
 */
abstract class ResourceRef {
    @JvmField var hasCached: Boolean = false
    @JvmField var cached: c0.q_2? = null
    abstract val lazyState: State<*>
    abstract val prefetchState: PrefetchScheduler
}
