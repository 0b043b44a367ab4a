/*
 * Runs one of several suspend tasks, chosen by kind, through a single invoke operator. Each
 * secondary constructor fixes kind and places its arguments into the four untyped slots, plus
 * value when an argument does not fit. The invoke method casts those slots and the receiver to the
 * types its branch expects. Kind 0 repeats a flow effect while a lifecycle holds a state. Kind 2
 * drives a predictive back gesture over a navigation back stack. Kind 3 claims a recomposer for
 * the calling job and releases the claim in a finally block, and kind 4 moves a transition state
 * toward a target.
 */
package app.compose.effects

import android.graphics.Bitmap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.withFrameNanos
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.callbacks.DragCallback
import app.lambdas.DragLambda
import app.lambdas.ObserverLambda
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.job
import androidx.compose.runtime.Recomposer
import androidx.navigation.NavBackStackEntry

/**
 * The slots are typed Any? and cast inside invoke, so a slot holding the wrong type for the given
 * kind fails there with ClassCastException rather than at construction.
 */
class LifecycleTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) {
    /**
     * Holds the extra argument: the request for kind 1 and the target state for kind 4, and null
     * otherwise; branch 4 dereferences it with !!.
     */
    private var value: Any? = null

    /**
     * Stores loader, size, listener and placeholder in first to fourth and sets kind 1.
     */
    constructor(
        request: p5.i,
        loader: e5.j_2,
        size: q5.g_2,
        listener: e5.c_2,
        placeholder: Bitmap?,
    ) : this(loader, size, listener, placeholder, 1) {
        value = request
    }

    /**
     * Leaves first null and sets kind 3.
     */
    constructor(
        recomposer: r0.v1_2,
        block: r0.u1_2,
        frameClock: r0.u0_2,
    ) : this(null, recomposer, block, frameClock, 3)

    /**
     * Leaves first and second null and sets kind 4.
     */
    constructor(
        state: s.x0_2,
        targetState: Any?,
        animationSpec: s.r1_2,
    ) : this(null, null, state, animationSpec, 4) {
        value = targetState
    }

    /**
     * The receiver's expected type depends on kind, for example a ProduceStateScope for 0, a Flow
     * for 2 and a CoroutineScope for 3; kind 1 returns the result of b and every other branch
     * returns Unit.
     */
    suspend operator fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                // repeatOnLifecycle starts the EffectBlock each time the lifecycle reaches the
                // given state and cancels it when the lifecycle drops below; it suspends until the
                // lifecycle is destroyed.
                val scope = receiver as ProduceStateScope<Any?>
                (first as Lifecycle).repeatOnLifecycle(
                    second as Lifecycle.State,
                    EffectBlock(third as CoroutineContext, fourth as Flow<Any?>, scope, 0),
                )
                Unit
            }
            1 -> {
                // The request is passed twice, and the placeholder only as a flag for whether it
                // is non-null.
                val request = value as p5.i
                k5.i(
                    request,
                    (first as e5.j_2).g,
                    0,
                    request,
                    second as q5.g_2,
                    third as e5.c_2,
                    (fourth as Bitmap?) != null,
                ).b(request)
            }
            2 -> {
                val progress = third as MutableFloatState
                val inPredictiveBack = fourth as MutableState<Boolean>
                val navigator = first as g4.i
                val backStack = second as MutableState<List<NavBackStackEntry>>
                val backEvents = receiver as Flow<Any?>
                val entry: NavBackStackEntry?
                if (backStack.value.size > 1) {
                    progress.floatValue = 0f
                    entry = backStack.value.lastOrNull()
                    navigator.g(entry!!)
                    navigator.g(backStack.value[backStack.value.size - 2])
                } else {
                    entry = null
                }
                try {
                    // collect suspends until the event flow ends; on normal completion, with more
                    // than one entry, the flag is cleared and the entry captured before collecting
                    // goes to navigator.e.
                    backEvents.collect(g4.u_2(backStack, inPredictiveBack, progress))
                    if (backStack.value.size > 1) {
                        inPredictiveBack.value = false
                        navigator.e(entry!!, false)
                    }
                } catch (e: CancellationException) {
                    // A cancelled back gesture only resets the in-progress flag.
                    if (backStack.value.size > 1) {
                        inPredictiveBack.value = false
                    }
                }
                Unit
            }
            3 -> {
                val recomposer = second as r0.v1_2
                val callingJob = (receiver as CoroutineScope).coroutineContext.job
                // The checks run under recomposer.b in a fixed order: a stored throwable in d is
                // rethrown, a state at or below ShuttingDown is rejected, and a non-null c rejects
                // a second caller; then c is set, so a concurrent call fails the third check.
                synchronized(recomposer.b) {
                    val closeCause = recomposer.d
                    if (closeCause != null) {
                        throw closeCause
                    }
                    if ((recomposer.t.value as Recomposer.State) <= Recomposer.State.ShuttingDown) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (recomposer.c != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    recomposer.c = callingJob
                    recomposer.w()
                }
                // The observer is appended to b1.q_2.h while holding b1.q_2.c; unregister wraps
                // the same observer and is called in the finally block.
                val applyObserver = ObserverLambda(recomposer, 10)
                b1.q_2.f(b1.q_2.a)
                synchronized(b1.q_2.c) {
                    b1.q_2.h = b1.q_2.h + applyObserver
                }
                val unregister = androidx.work.impl.f_2(applyObserver, 1)
                val info = recomposer.x
                // Adds this recomposer's info to the running set, retrying until the compare-and-set succeeds.
                while (true) {
                    val running = r0.v1_2.y
                    val current = running.value as u0.b_2
                    var updated = current as x0.b_2
                    val endOfChain = y0.b_2.a
                    val links = updated.f
                    // When info is missing from the map, the new value takes info as its second
                    // argument; if the old value is empty, info is also first and maps to two end
                    // markers, else the old last key maps to its old a and info, and info maps to
                    // that key and the end marker.
                    if (!links.containsKey(info)) {
                        if (updated.isEmpty()) {
                            updated = x0.b_2(info, info, links.a(info, x0.a_2(endOfChain, endOfChain)))
                        } else {
                            val last = updated.e
                            val lastLinks = links.get(last)!! as x0.a_2
                            updated = x0.b_2(
                                updated.d,
                                info,
                                links.a(last, x0.a_2(lastLinks.a, info)).a(info, x0.a_2(last, endOfChain)),
                            )
                        }
                    }
                    // Same instance means info was already present, so no swap is needed; a failed
                    // compareAndSet means another thread changed running, and the loop rebuilds
                    // from the fresh value.
                    if (current === updated || running.compareAndSet(current, updated)) {
                        break
                    }
                }
                try {
                    // The list from z is taken under the lock, but t runs on each element outside
                    // it.
                    val compositions = synchronized(recomposer.b) {
                        recomposer.z()
                    }
                    for (index in 0 until compositions.size) {
                        (compositions[index] as r0.x_2).t()
                    }
                    // coroutineScope suspends until the block and its children finish, so the
                    // finally block runs after completion, failure or cancellation.
                    coroutineScope(EffectBlock(third as r0.u1_2, fourth as r0.u0_2, 18))
                } finally {
                    unregister.a()
                    synchronized(recomposer.b) {
                        // c is cleared only if it still holds this job, so another job's later
                        // claim is kept.
                        if (recomposer.c === callingJob) {
                            recomposer.c = null
                        }
                        recomposer.w()
                    }
                    // Passes the same info object that the loop above added to the running set.
                    r0.t0_2.b(recomposer.x)
                }
                Unit
            }
            4 -> {
                val targetValue = s.x0_2.v
                val animationSpec = fourth as s.r1_2
                var initialVelocity = s.x0_2.u
                val targetState = value!!
                val state = third as s.x0_2
                val current = state.e.value
                // The reset sequence runs only when the target differs from the value held in
                // state.e.
                if (targetState != current) {
                    s.x0_2.k(state)
                    state.t(0f)
                    animationSpec.p(targetState)
                    animationSpec.n(0L)
                    state.h(current)
                    state.e.value = targetState
                }
                val mutex = state.m
                // f(null) sits in finally, so it runs after h even when reading state.g throws.
                mutex.h()
                val composedTarget = try {
                    state.g
                } finally {
                    mutex.f(null)
                }
                if (targetState != composedTarget) {
                    // Long.MIN_VALUE in state.o selects waiting for the next frame with state.r;
                    // otherwise state.o is called directly.
                    if (state.o == Long.MIN_VALUE) {
                        withFrameNanos(state.r)
                    } else {
                        state.o()
                    }
                    s.x0_2.n(state)
                }
                val currentState = state.f
                val fraction = state.k
                // Returns early when f already holds the target.
                if (currentState.value == targetState) {
                    return Unit
                }
                // A new or reused animation is configured only while the fraction is below 1.
                if (fraction.floatValue < 1f) {
                    var animation = state.q
                    if (animation == null || animation.b != null) {
                        val spec = animation?.b
                        if (spec != null) {
                            val running = animation!!
                            // With a spec present, the velocity comes from spec.i using the
                            // running animation's values and its stored velocity, or the default
                            // velocity when none is stored.
                            initialVelocity = spec.i(
                                running.a,
                                running.e,
                                targetValue,
                                running.f ?: initialVelocity,
                            ) as s.l_2
                        } else if (animation != null && animation.a != 0L) {
                            val duration = animation.g
                            // A g of Long.MIN_VALUE falls back to state.i; for example,
                            // 500,000,000 nanoseconds gives 0.5 seconds and a velocity of 2.
                            val seconds = (if (duration == Long.MIN_VALUE) state.i else duration) / 1E9f
                            // Zero, negative or NaN seconds keep the default velocity.
                            if (!(seconds <= 0f)) {
                                initialVelocity = s.l_2(1f / seconds)
                            }
                        }
                        if (animation == null) {
                            animation = s.q0_2()
                        }
                        val values = animation.e
                        animation.b = null
                        animation.c = false
                        animation.d = fraction.floatValue
                        values.e(fraction.floatValue, 0)
                        val totalDuration = state.i
                        animation.g = totalDuration
                        animation.a = 0L
                        animation.f = initialVelocity
                        // h is the part of the total that is left; a fraction of 0.25 with a total
                        // of 400,000,000 gives 300,000,000.
                        animation.h = ((1.0 - fraction.floatValue) * totalDuration).roundToLong()
                        state.q = animation
                    }
                }
                // This runs on every path that did not return early, after any animation setup.
                s.x0_2.l(state)
                state.h(targetState)
                s.x0_2.m(state)
                state.t(0f)
                Unit
            }
            else -> {
                val owner = third as v.d_2
                val node = second as v.h_2
                val draggable = first as v.x1_2
                val dragScope = receiver as v.k1_2
                // Sets draggable.e from node and owner before calling a, so both the lambda and
                // the callback see the updated value.
                draggable.e = v.h_2.z0(node, owner)
                draggable.a(
                    DragLambda(node, draggable, fourth as Job, dragScope),
                    DragCallback(node, draggable, owner, 6),
                )
                Unit
            }
        }
    }
}
