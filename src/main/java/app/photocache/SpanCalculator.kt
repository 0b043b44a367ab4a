/*
 * Combines packed velocities through the host's calls and returns how much was consumed in total,
 * or writes a history timestamp.
 */
package app.photocache

import app.geometry.BoxedVelocity
import app.scroll.l1_2

private class SpanCalculator(
        @JvmField var value: Long,
        @JvmField var state: Long,
        private val owner: Any) {
        // Pre-fling, fling with what is left, then post-fling; returns the consumed velocity
        suspend fun invokeCalculate(): BoxedVelocity {
            val host = owner as l1_2
            val delta = host.f.d(state).packedValue
            val span = BoxedVelocity.minus(state, delta)
            val remaining = host.a(span).packedValue
            val postConsumed = host.f.c(BoxedVelocity.minus(span, remaining), remaining).packedValue
            // Per component, state 100, delta 20, remaining 30 and postConsumed 10 give 100 − (30
            // − 10) = 80.
            return BoxedVelocity(BoxedVelocity.minus(state, BoxedVelocity.minus(remaining, postConsumed)))
        }

        suspend fun invokeRepository(): Unit {
            val repository = owner as WallpaperRepositoryImpl
            val dao = repository.historyDao
            // Both Longs are passed to updateTimestamp as plain numbers, state first, not as
            // packed velocities.
            dao.updateTimestamp(state, value)
        }
    }
