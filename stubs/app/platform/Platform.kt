package platform

import androidx.compose.runtime.snapshotFlow
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Stand-in for the Compose runtime's global apply scheduler (internal): whether an apply is pending. */
object ApplyScheduler {
    val pending = AtomicBoolean(false)
}

/** Stand-in for the block of Compose runtime's snapshotFlow (internal): emits the reader's values. */
class SnapshotFlowBlock(private val reader: () -> Any?, completion: Continuation<*>?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(snapshotFlow(reader))
    }
}
