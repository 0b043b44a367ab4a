package r0

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stand-in for the Compose runtime's Recomposer internals (library internal) as LifecycleTask
 * kind 3 runs it: the state lock (b), the runner job (c), the close cause (d), the state (t), the
 * state derivation (w), its info (x), the known compositions (z) and the running set (y).
 */
class v1_2 {
    @JvmField val b = Any()
    @JvmField var c: Job? = null
    @JvmField var d: Throwable? = null
    @JvmField val t = MutableStateFlow<Any?>(s1_2.Inactive)
    @JvmField val x = Any()

    fun w() {}

    fun z(): List<Any?> = emptyList()

    companion object {
        @JvmField val y = MutableStateFlow<Any?>(x0.b_2(y0.b_2.a, y0.b_2.a, x0.LinkMap(emptyMap())))
    }
}

/** The Recomposer's states, in order. */
enum class s1_2 { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

/** A known composition: t invalidates all of it. */
interface x_2 {
    fun t()
}

/** The recomposer's block run in its loop (library internal). */
interface u1_2

/** The recomposer's frame clock (library internal). */
interface u0_2

/** The running-recomposers registry (library internal): b removes an info. */
object t0_2 {
    @JvmStatic
    fun b(info: Any?) {}
}
