/*
 * Carries a Long value and untyped owner, payload and extra objects, which each method casts to
 * the types it needs. The methods store feedback inside a database transaction, emit press
 * interactions, or animate from zero to a target. The value is a history row id for feedback, a
 * packed offset for presses and the argument to host.g for the animation. A mismatched object
 * makes the cast throw ClassCastException.
 */
package app.photocache

import androidx.compose.animation.core.animate
import android.view.ViewConfiguration
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import app.data.schema.DatabaseOperation
import app.geometry.Offset
import engagement.WallpaperAction
import me.eldevia.vanderwaals.data.entity.FeedbackContext
import kotlinx.coroutines.delay
import app.scroll.k1_2
import app.scroll.l1_2

private class FeedbackWorkflow(
        @JvmField var value: Long,
        private val owner: Any,
        private val payload: Any,
        private val extra: Any?) {
        suspend fun invokeStore(): Unit {
            val repository = owner as WallpaperRepositoryImpl
            // Feedback is written inside a database transaction
            DatabaseOperation.runInTransaction(repository.database) {
                // value is the history row the feedback type and context are written to.
                FeedbackSubmitter(payload as WallpaperAction, extra as FeedbackContext, repository, value).invokeSubmit()
            }
        }

        suspend fun invokeEvents(): Unit {
            val host = owner as u.g_2
            val bus = payload as MutableInteractionSource
            if (host.E0()) {
                // When host.E0() returns true, the press waits the system tap timeout before it is
                // emitted.
                delay(ViewConfiguration.getTapTimeout().toLong())
            }
            val record = PressInteraction.Press(Offset.unpack(value))
            bus.emit(record)
            host.D = record
        }

        suspend fun invokeSpan(business: k1_2): Unit {
            val host = owner as l1_2
            val target = host.g(value)
            // The animation runs from 0 to the value host.g derives from value.
            animate(0.0f, target, block = c9.f_2(payload as kotlin.jvm.internal.Ref.FloatRef, host, business, 11))
        }

        suspend fun invokeSequence(): Unit {
            val host = owner as u.v_2
            val bus = payload as MutableInteractionSource
            // Cancel and wait for the previous job before emitting
            val job = host.J
            if (job != null) {
                job.cancel(null)
                job.join()
            }
            val record = PressInteraction.Press(Offset.unpack(value))
            // The release wraps the same press object, so listeners can pair it with that press
            // and see a complete tap.
            val wrapped = PressInteraction.Release(record)
            bus.emit(record)
            bus.emit(wrapped)
        }
    }
