package app.compose.effects

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stand-in for the collector inside lifecycle-runtime-compose's collectAsStateWithLifecycle
 * (`flow.collect { value = it }`), which CollectLauncher hands the flow: each value goes into the
 * produced state. mode is the lambda's kind.
 */
class WallpaperTarget(private val source: ProduceStateScope<Any?>, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        source.value = value
    }
}
