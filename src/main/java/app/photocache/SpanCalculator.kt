package app.photocache

import app.scroll.l1_2

private class SpanCalculator(
        @JvmField var value: Long,
        @JvmField var state: Long,
        private val owner: Any) {
        // Pre-fling, fling with what is left, then post-fling; returns the consumed velocity
        suspend fun invokeCalculate(): w2.p_2 {
            val host = owner as l1_2
            val delta = host.f.d(state).a
            val span = w2.p_2.d(state, delta)
            // Only the part that pre-fling left unconsumed is flung.
            val remaining = host.a(span).a
            val postConsumed = host.f.c(w2.p_2.d(span, remaining), remaining).a
            return w2.p_2(w2.p_2.d(state, w2.p_2.d(remaining, postConsumed)))
        }

        /**
         * Here state and value are history-row arguments rather than fling values, and their order
         * matters.
         */
        suspend fun invokeRepository(): Unit {
            val repository = owner as WallpaperRepositoryImpl
            val dao = repository.historyDao
            dao.updateTimestamp(state, value)
        }
    }
