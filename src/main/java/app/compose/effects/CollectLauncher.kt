/*
 * Collects the flow into a WallpaperTarget wrapping the produce-state scope, passing 1 when kind
 * is 0 and 3 otherwise.
 */
package app.compose.effects

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CollectLauncher(
    private val flow: Flow<Any?>,
    private val source: ProduceStateScope<Any?>,
    private val kind: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(WallpaperTarget(source, if (kind == 0) 1 else 3))
    }
}
