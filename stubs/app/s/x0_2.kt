package s

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * Stand-in for Compose animation's SeekableTransitionState internals (library internal) as
 * LifecycleTask kind 4's animateTo reads them: target (e) and current (f) state, the composed
 * target (g), the fraction (k), the mutex (m), the last frame time (o) and frame callback (r), the
 * total duration (i), the current seeking animation (q), and the steps (h, t, o, k, l, m, n).
 */
class x0_2(initial: Any?) {
    @JvmField val e: MutableState<Any?> = mutableStateOf(initial)
    @JvmField val f: MutableState<Any?> = mutableStateOf(initial)
    @JvmField var g: Any? = initial
    @JvmField val k: MutableFloatState = mutableFloatStateOf(0f)
    @JvmField val m = Mutex()
    @JvmField var o = Long.MIN_VALUE
    @JvmField val r: (Long) -> Unit = {}
    @JvmField var i = 0L
    @JvmField var q: q0_2? = null

    fun h(state: Any?) {}

    fun t(fraction: Float) {
        k.floatValue = fraction
    }

    fun o() {}

    /** The composition mutex (library internal): h locks, f unlocks. */
    class Mutex {
        fun h() {}

        fun f(owner: Any?) {}
    }

    companion object {
        @JvmField val v = l_2(1f)
        @JvmField var u = l_2(0f)

        @JvmStatic fun k(state: x0_2) {}

        @JvmStatic fun l(state: x0_2) {}

        /** The suspend step q1_2 kind 13 runs (lowered form). */
        @JvmStatic fun l(state: x0_2, continuation: kotlin.coroutines.Continuation<*>): Any? = Unit

        @JvmStatic fun m(state: x0_2) {}

        @JvmStatic fun n(state: x0_2) {}
    }
}
