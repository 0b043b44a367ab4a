package u2

import androidx.compose.runtime.State

/** Stand-in for the Compose controller (internal) that ServiceFactory kind 3 reads: f = the current position, d.G = its lookup. */
class b_2(@JvmField val f: State<Any?>, @JvmField val d: Lookup) {
    interface Lookup {
        fun G(position: Long): Any?
    }
}
