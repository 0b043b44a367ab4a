package c9

import app.scroll.k1_2
import app.scroll.l1_2
import kotlin.jvm.internal.Ref

/**
 * Stand-in for the per-frame block (kind 11) of Compose foundation's fling animation: it gets each
 * animated value and velocity; nothing here reads them.
 */
class f_2(
    private val last: Ref.FloatRef,
    private val logic: l1_2,
    private val scope: k1_2,
    private val kind: Int,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        last.element = value
    }
}
