package settings

import androidx.lifecycle.Observer
import kotlinx.coroutines.channels.ProducerScope

/** Stand-in for lifecycle-livedata's asFlow observer (k0 kind 18): each value goes to the producer's channel. */
class FlowObserver(private val scope: ProducerScope<Any?>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        scope.trySend(value)
    }
}
