package c0

/**
 * Stand-in for Compose foundation's lazy grid measure result (internal form) that DispatchLambdaAlt
 * kind 0 reads (q = orientation) and DownloadProgress.buildItems asks for a line's items
 * (prefetchInfoRetriever: line -> list of (index, constraints)).
 */
abstract class q_2 {
    abstract val q: androidx.compose.foundation.gestures.Orientation
    abstract val lineItems: (Int) -> Any?
}
