package observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Stand-in for a library-internal lifecycle observer that hands each event to [onEvent] (SwitchCallback case 5). */
class EventObserver(@JvmField val onEvent: (Any?) -> Any?, @JvmField val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        onEvent(event)
    }
}
