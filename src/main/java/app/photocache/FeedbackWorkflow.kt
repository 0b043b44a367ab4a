package app.photocache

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
        /**
         * payload must be a WallpaperAction and extra a non-null FeedbackContext; otherwise the
         * cast throws before anything is written.
         */
        suspend fun invokeStore(): Unit {
            val repository = owner as WallpaperRepository
            // Feedback is written inside a database transaction
            p8.d_2.b(repository.database) {
                // value is the history row that receives the feedback.
                FeedbackSubmitter(payload as WallpaperAction, extra as FeedbackContext, repository, value).invokeSubmit()
            }
        }

        suspend fun invokeEvents(): Unit {
            val host = owner as u.g_2
            val bus = payload as x.i
            if (host.E0()) {
                delay(u.w.a)
            }
            val record = x.k_2(value)
            bus.a(record)
            host.D = record
        }

        suspend fun invokeSpan(business: k1_2): Unit {
            val host = owner as l1_2
            val target = host.g(value)
            s.d_2.d(0.0f, target, null, c9.f_2(payload as kotlin.jvm.internal.s_2, host, business, 11), 12)
        }

        suspend fun invokeSequence(): Unit {
            val host = owner as u.v_2
            val bus = payload as x.i
            // Cancel and wait for the previous job before emitting
            val job = host.J
            if (job != null) {
                job.f(null)
                job.y()
            }
            val record = x.k_2(value)
            val wrapped = x.l_2(record)
            // The plain record goes out before its wrapped form.
            bus.a(record)
            bus.a(wrapped)
        }
    }
