/*
 * Implements a second single-argument function class that holds four values and picks its
 * behaviour from caseId. Case 0 sums per-item sizes along one axis. Case 1 rebuilds a node field.
 * Case 2 passes a destination, arguments and back-stack entry to impl.a. Case 3 advances a set of
 * animations by one frame. Case 4 and the fallback feed animated deltas into scrolling. Several
 * branches write back through Ref holders, so counters, previous values and velocities carry over
 * between calls.
 */
package app.dispatch2

import android.os.Bundle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.Orientation
import androidx.navigation.NavBackStackEntry

/** Single-argument function over four captured values whose behaviour is selected by [caseId]. */
class DispatchLambdaAlt(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val caseId: Int
) : (Any?) -> Any? {

    /**
     * Stores items as second and counter as third, which is the reverse of the parameter order
     * here. unused is ignored.
     */
    constructor(sizes: ArrayList<*>?, counter: Ref.IntRef, items: List<*>, unused: Int, state: c0.q_2) :
        this(sizes, items, counter, state, 0)

    override fun invoke(input: Any?): Any? {
        return when (caseId) {
            0 -> {
                val sizes = first as MutableList<Any?>?
                val counter = third as Ref.IntRef
                val items = second as List<*>
                val state = fourth as c0.q_2
                val node = input as d0.t0_2
                val placeables = node.e
                // When node.e is null, count is 0 and a total of 0 is still appended.
                val count = if (placeables != null) placeables.b() else 0
                var total = 0
                for (i in 0 until count) {
                    // packed size: width in the high half, height in the low half
                    val packed: Long
                    // The vertical orientation takes the low half, which is the height, and any
                    // other orientation takes the high half, the width. For example, an entry
                    // packing width 100 and height 40 adds 40 when vertical and 100 otherwise.
                    if (state.q == Orientation.Vertical) {
                        packed = (node.e?.c(i) ?: 0L) and 0xffffffffL
                    } else {
                        packed = (node.e?.c(i) ?: 0L) shr 32
                    }
                    total += packed.toInt()
                }
                sizes?.add(total)
                // counter grows by one per call but stops once it equals items.size.
                if (counter.element != items.size) {
                    counter.element++
                }
                Unit
            }
            1 -> {
                val node = first as d0.i0_2
                val source = second as d0.v_2
                val layout = third as z1.i1_2
                val holder = fourth as d0.u0_2
                // node.c is replaced before c.c_2 runs with the node.
                node.c = com.bumptech.glide.i(source, layout, holder)
                c.c_2(node, 5)
            }
            2 -> {
                val handled = first as Ref.BooleanRef
                val impl = second as i4.f_2
                val destination = third as f4.o_2
                val args = fourth as Bundle
                val entry = input as NavBackStackEntry
                // handled is set before delegating, so the caller can tell the callback ran even
                // if impl.a throws.
                handled.element = true
                impl.a(destination, args, entry, emptyList())
                Unit
            }
            3 -> {
                val frameTimeState = first as MutableState<Any?>
                val transition = second as s.e0_2
                val durationScale = third as Ref.FloatRef
                val scope = fourth as CoroutineScope
                val frameTime = input as Long
                val playTimeState = frameTimeState.value as State<Any?>?
                val playTime = if (playTimeState != null) (playTimeState.value as Number).toLong() else frameTime
                val startTime = transition.c
                val animations = transition.a
                // Long.MIN_VALUE marks an unset start. A start is also reset when the duration
                // scale from the coroutine context has changed since the last frame. In both cases
                // each animation is flagged through i so that it rebases its start below.
                if (startTime == Long.MIN_VALUE || durationScale.element != s.d_2.j(scope.coroutineContext)) {
                    transition.c = frameTime
                    val content = animations.d
                    val size = animations.f
                    for (i in 0 until size) {
                        (content[i] as s.c0_2).i = true
                    }
                    durationScale.element = s.d_2.j(scope.coroutineContext)
                }
                val scale = durationScale.element
                // A scale of 0 skips animation: each value jumps to its target and is re-flagged,
                // and d is left unchanged.
                if (scale == 0.0f) {
                    val content = animations.d
                    val size = animations.f
                    for (i in 0 until size) {
                        val animation = content[i] as s.c0_2
                        val target = animation.g.c
                        animation.f.setValue(target)
                        animation.i = true
                    }
                } else {
                    // Elapsed time is divided by the scale. For example, play time 1600, start
                    // 1000 and scale 2 give 300.
                    val elapsed = ((playTime - transition.c) / scale).toLong()
                    val content = animations.d
                    val size = animations.f
                    var finished = true
                    for (i in 0 until size) {
                        val animation = content[i] as s.c0_2
                        if (!animation.h) {
                            animation.k.b.setValue(false)
                            // On the first frame after a reset, j records the current elapsed
                            // time, so that animation's own time starts at 0.
                            if (animation.i) {
                                animation.i = false
                                animation.j = elapsed
                            }
                            val animationTime = elapsed - animation.j
                            val animatedValue = animation.g.f(animationTime)
                            animation.f.setValue(animatedValue)
                            animation.h = animation.g.e(animationTime)
                        }
                        if (!animation.h) {
                            finished = false
                        }
                    }
                    // d becomes true while any animation has h still false, and false once all
                    // have it set.
                    transition.d.setValue(!finished)
                }
                Unit
            }
            4 -> {
                val previousValue = first as Ref.FloatRef
                val scrollScope = second as v.i1_2
                val velocity = third as Ref.FloatRef
                val flingBehavior = fourth as v.j_2
                val animation = input as s.i
                // Only the change since the last frame is scrolled. The new value and the velocity
                // from a.b are saved in the Ref holders for the caller.
                val delta = (animation.e.getValue() as Number).toFloat() - previousValue.element
                val consumed = scrollScope.a(delta)
                previousValue.element = (animation.e.getValue() as Number).toFloat()
                velocity.element = (animation.a.b.invoke(animation.f) as Number).toFloat()
                // Scrolling stops when more than half a pixel goes unconsumed. For example, delta
                // 10 with 9.2 consumed leaves 0.8, which stops it.
                if (Math.abs(delta - consumed) > 0.5f) {
                    animation.i.setValue(false)
                    animation.d.invoke()
                }
                Unit
            }
            else -> {
                val previousValue = first as Ref.FloatRef
                val scroller = second as k3.g_2
                val scrollScope = third as v.k1_2
                val shouldStop = fourth as c.b_2
                val animation = input as s.i
                val valueState = animation.e
                val cancel = animation.d
                val runningState = animation.i
                val delta = (valueState.getValue() as Number).toFloat() - previousValue.element
                // When v.i0_2.a accepts delta, no scrolling happens this frame. Otherwise the
                // remainder after scroller.c decides whether to stop now or to add delta to
                // previousValue.
                if (!v.i0_2.a(delta)) {
                    if (!v.i0_2.a(delta - scroller.c(scrollScope, delta))) {
                        runningState.setValue(false)
                        cancel.invoke()
                        return Unit
                    }
                    previousValue.element += delta
                }
                // shouldStop sees the accumulated previous value after every frame, including
                // frames that skipped scrolling.
                if (shouldStop.invoke(previousValue.element) as Boolean) {
                    runningState.setValue(false)
                    cancel.invoke()
                }
                Unit
            }
        }
    }
}
