package app.compose.effects

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Stand-in for the block of Compose runtime's collectAsState (internal) that collects the flow
 * into the produced state inside the given context; mode is the lambda's kind.
 */
class CollectInContext(
    private val flow: Flow<Any?>,
    private val state: ProduceStateScope<Any?>,
    completion: Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(WallpaperTarget(state, mode))
    }
}
