package c0

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope

/**
 * Stand-in for Compose foundation's LazyGridIntervalContent (internal), over a real LazyGridScope:
 * c.c(count, interval) adds the interval's items through LazyGridScope.items; e is the default span.
 */
class j_2(scope: LazyGridScope) {
    @JvmField val c = Intervals(scope)

    class Intervals(private val scope: LazyGridScope) {
        @Suppress("UNCHECKED_CAST")
        fun c(count: Int, interval: h_2) {
            val type = interval.type
            scope.items(count, interval.key as ((Int) -> Any)?, null, { type?.invoke(it) },
                interval.item.content2<LazyGridItemScope, Int>())
        }
    }

    companion object {
        @JvmField val e: Any = Any()
    }
}
