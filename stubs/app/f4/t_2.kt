package f4

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Stand-in for NavController (internal form) DispatchLambda cases 5 and 9 read: b = its impl (g current entry, h graph, n lifecycle owner, r observer). */
class t_2(@JvmField val b: Impl) {
    abstract class Impl {
        @JvmField var n: LifecycleOwner? = null
        abstract val r: LifecycleObserver

        abstract fun g(): Entry?
        abstract fun h(): Any?
    }

    /** A back stack entry: f = its destination. */
    class Entry(@JvmField val f: Any?)
}
