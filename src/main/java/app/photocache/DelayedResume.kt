/*
 * Waits out a delay and then fails a continuation held by the owner with a timeout error, or reads
 * a history row by id.
 */
package app.photocache

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlinx.coroutines.delay

private class DelayedResume(
        private val delayMillis: Long,
        private val owner: Any) {
        // Fails the pending continuation with a timeout once the delay has passed
        suspend fun invokeResume() {
            val target = owner as v1.v_2
            // With delayMillis 5 the first delay is negative and returns at once, so the wait is 8
            // ms.
            delay(delayMillis - 8)
            delay(8)
            target.f?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(delayMillis)))
        }

        suspend fun invokeHistory(): Any? {
            val dao = (owner as WallpaperRepositoryImpl).historyDao
            return dao.getById(delayMillis)
        }
    }
