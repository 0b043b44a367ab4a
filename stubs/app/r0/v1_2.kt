package r0

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stand-in for the Recomposer's fields (private): b = its lock, d = close cause, t = state flow
 * (DispatchLambda case 21 writes them on shutdown); LifecycleTask kind 3's run also reads the
 * runner job (c), the state derivation (w), its info (x), the known compositions (z) and the
 * running set (y).
 */
abstract class v1_2 {
    @JvmField val b: Any = Any()
    @JvmField var d: Throwable? = null
    abstract val t: StateSlot
    @JvmField var c: Job? = null
    @JvmField val x: Any = Any()

    fun w() {}

    fun z(): List<Any?> = emptyList()

    interface StateSlot {
        val value: Any?

        fun i(expected: Any?, value: Any?): Boolean
    }

    companion object {
        @JvmField val y = MutableStateFlow<Any?>(x0.b_2(y0.b_2.a, y0.b_2.a, x0.LinkMap(emptyMap())))
    }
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
