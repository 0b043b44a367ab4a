package g9

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Stand-in for the lifecycle observer (internal) DispatchLambda case 10 adds for a target. */
class p_2(@JvmField val target: y_2, @JvmField val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event): Unit = throw UnsupportedOperationException("stand-in")
}
