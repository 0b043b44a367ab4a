package g8

import app.flow.emitSettingsSummary
import app.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stand-in for kotlinx's combine transform lambdas that R8 merged under this name (library
 * internal), as androidx.room.p_2 hands them to combineInternal: kind 1 emits what the captured
 * three-value transform makes of the latest values, kind 3 emits SettingsViewModel's settings
 * summary of the latest values.
 */
class y_2(private val kind: Int, private val captured: Any?, continuation: Continuation<*>?) :
    suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        when (kind) {
            1 -> collector.emit((captured as suspend (Any?, Any?, Any?) -> Any?)(values[0], values[1], values[2]))
            else -> collector.emitSettingsSummary(captured as SettingsViewModel, values)
        }
    }
}
