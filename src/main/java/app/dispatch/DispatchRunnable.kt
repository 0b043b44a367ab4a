/*
 * Packs several Runnable jobs into a single class: `kind` picks the branch that `run` executes,
 * while `sbj` and `ctx` carry the two captured objects. The jobs resume a coroutine from a
 * finished Future, run a task under an optional no-network thread policy, drain a bounded pool's
 * queue in batches, apply a typeface, feed a Consumer, open an overflow popup and resume a
 * continuation with a failure. `sbj` is mutable because the draining job replaces it with each
 * next task.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package app.dispatch

import android.graphics.Typeface
import android.os.StrictMode
import android.util.Log

import androidx.appcompat.widget.ActionMenuView

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.handleCoroutineException

import executors.PolicyRunnable

import androidx.core.util.Consumer
import java.util.concurrent.Future
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException

import scheduling.DispatchHelpers
import scheduling.LimitedPool

import support.Holder

import widget.MenuPresenter
import widget.OverflowPopup
import widget.TextHelper

class DispatchRunnable(val kind: Int, var sbj: Any?, val ctx: Any?) : Runnable {
    /**
     * The swapped flag is ignored; this form only takes ctx before sbj.
     */
    constructor(kind: Int, ctx: Any?, sbj: Any?, swapped: Boolean) : this(kind, sbj, ctx)

    override fun run() {
        when (kind) {
            0 -> run {
                val cont = ctx as CancellableContinuation<Any?>
                val future = sbj as Future<*>
                // A cancelled future cancels the continuation. Otherwise the continuation is
                // resumed with the future's value, or with the cause of an ExecutionException,
                // which must be non-null.
                if (future.isCancelled) {
                    cont.cancel(null)
                } else {
                    try {
                        cont.resumeWith(Result.success(FutureResults.valueOf(future)))
                    } catch (failure: ExecutionException) {
                        cont.resumeWith(Result.failure(failure.cause!!))
                    }
                }
            }
            1 -> run {
                val rp = ctx as PolicyRunnable
                if (rp.preventNetwork) {
                    // With penaltyDeath, any network access on this thread crashes it, and the
                    // policy stays on the thread after the task.
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build())
                }
                try {
                    (sbj as Runnable).run()
                } catch (error: Throwable) {
                    // Failures are caught and logged only when ERROR level (6) is loggable, so the
                    // worker thread keeps running.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", error)
                    }
                }
            }
            // Resumes with Unit on the current thread without dispatching again, with the
            // dispatcher passed as receiver.
            2 -> run { with(ctx as CancellableContinuation<Unit>) { (sbj as CoroutineDispatcher).resumeUndispatched(Unit) } }
            3 -> run {
                try {
                    // Runs queued tasks, handing back to the dispatcher after every 16
                    var count = 0
                    while (true) {
                        try {
                            (sbj as Runnable).run()
                        } catch (error: Throwable) {
                            // A failing task goes to the coroutine exception handler so the loop
                            // keeps draining.
                            handleCoroutineException(EmptyCoroutineContext, error)
                        }
                        // The loop ends when the pool has no further task.
                        val next = (ctx as LimitedPool).nextTask() ?: return
                        sbj = next
                        if (++count >= 16) {
                            val pool = ctx as LimitedPool
                            // Hands this same runnable back to the dispatcher so other work gets a
                            // turn; sbj already holds the next task, so nothing is lost.
                            if (DispatchHelpers.needsDispatch(pool.dispatcher, pool)) {
                                DispatchHelpers.dispatchSafely(pool.dispatcher, pool, this)
                                return
                            }
                        }
                    }
                } catch (error: Throwable) {
                    val pool = ctx as LimitedPool
                    // Any throwable escaping the loop decrements the running-worker count under
                    // the pool lock before rethrowing, keeping the count in step.
                    synchronized(pool.lock) {
                        LimitedPool.runningWorkers.decrementAndGet(pool)
                    }
                    throw error
                }
            }
            4 -> run {
                val holder = sbj as Holder
                val typeface = ctx as Typeface
                // Does nothing when the holder has no helper.
                val helper = holder.value as TextHelper?
                helper?.applyTypeface(typeface)
            }
            5 -> run { (sbj as Consumer<Any?>).accept(ctx) }
            6 -> run {
                val popup = sbj as OverflowPopup
                val presenter = ctx as MenuPresenter
                val menu = presenter.menu
                if (menu != null) {
                    val callback = menu.callbackHolder
                    if (callback != null) {
                        val wrapper = (callback.value as ActionMenuView).w
                        if (wrapper != null) {
                            val toolbar = wrapper.toolbar
                            val openPopup = toolbar.d.v?.overflowPopup
                            // Checked only when no overflow popup is already showing; any entry in
                            // the list leads to a throw, so the popup below is not shown.
                            if (openPopup == null || !openPopup.isShowing()) {
                                val iterator = (toolbar.J.e as CopyOnWriteArrayList<*>).iterator()
                                if (iterator.hasNext()) {
                                    throw Failures.fromNext(iterator)
                                }
                            }
                        }
                    }
                }
                val menuView = presenter.menuView
                // Shows the popup only while the menu view is attached to a window. pendingOpen is
                // always cleared, so the request is not run again.
                if (menuView != null && menuView.windowToken != null) {
                    if (!popup.isShowing()) {
                        if (popup.anchor != null) {
                            popup.show(0, 0, false, false)
                            presenter.overflowPopup = popup
                        }
                    } else {
                        presenter.overflowPopup = popup
                    }
                }
                presenter.pendingOpen = null
            }
            else -> run {
                (sbj as Continuation<Any?>).intercepted().resumeWith(Result.failure(ctx as Exception))
            }
        }
    }
}
