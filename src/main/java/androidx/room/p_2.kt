/*
 * Implements one Flow whose collect picks a behaviour from d and casts e and f to match that mode.
 * Modes 0 and the final branch pass the source flow's values through an o_2 collector. Mode 1 runs
 * an action, then collects the source. Mode 2 re-collects upstream after failures for as long as a
 * handler allows. Mode 3 stops collection early with an owned abort exception. Modes 4 and 5
 * combine arrays of flows. All state lives in the three constructor values, so each collect call
 * starts fresh.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.room

import app.db.ConnectionFlow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.combineInternal
import app.analytics.PreferenceSuspendLambda
import app.settings.SettingsViewModel
import app.settings.ValueTransformer
import app.photocache.WallpaperRepositoryImpl

// Several flow implementations selected by [d]; some rely on kotlinx.coroutines internals.
class p_2(
    val d: Int,
    val e: Any?,
    val f: Any?,
) : Flow<Any?> {
    /**
     * Maps (action, flow) to mode 1, storing the flow in e and the action in f.
     */
    constructor(action: suspend (FlowCollector<Any?>) -> Unit, flow: Flow<Any?>) : this(1, flow, action)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (d) {
            0 -> {
                val src = e as Flow<Any?>
                val tables = f as Array<String>
                src.collect(o_2(0, collector, tables))
            }
            1 -> {
                val src = e as Flow<Any?>
                val action = f as suspend (FlowCollector<Any?>) -> Unit
                // The action emits through a SafeCollector bound to the current context, so its
                // emissions are context-checked; the finally releases it even when the action
                // throws.
                val safeCollector = SafeCollector(collector, currentCoroutineContext())
                try {
                    action(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
                // The source is collected with the plain collector only after the action finishes,
                // so everything the action emitted comes first.
                src.collect(collector)
            }
            2 -> {
                val src = e as Flow<Any?>
                val handler = f as suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean
                var attempt = 0L
                // Only upstream failures are handed to the handler; downstream ones propagate.
                while (true) {
                    // catchImpl returns null on normal completion, which ends the loop. Example: a
                    // handler answering true, true, false sees attempts 0, 1 and 2, and the third
                    // failure is rethrown.
                    val t = src.catchImpl(collector) ?: break
                    if (handler(collector, t, attempt)) {
                        attempt += 1
                    } else {
                        throw t
                    }
                }
            }
            3 -> {
                val src = e as p_2
                val abort = o_2(f as suspend (Any?) -> Boolean, collector, 1)
                try {
                    src.collect(abort)
                } catch (abortEx: AbortFlowException) {
                    // An abort owned by a different collector belongs to another operator, so it
                    // is rethrown and not swallowed.
                    if (abortEx.owner !== abort) {
                        throw abortEx
                    }
                    // Swallowing the abort must not hide a cancellation, so the context is checked
                    // before returning normally.
                    currentCoroutineContext().ensureActive()
                }
            }
            4 -> {
                val flows = e as Array<Flow<Any?>>
                val merge = f as PreferenceSuspendLambda
                collector.combineInternal(
                    flows,
                    { null },
                    g8.y_2(1, merge, null) as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
                )
            }
            5 -> {
                val flows = e as Array<Flow<Any?>>
                val viewModel = f as SettingsViewModel
                collector.combineInternal(
                    flows,
                    ValueTransformer(flows, 0),
                    g8.y_2(3, viewModel, null) as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
                )
            }
            else -> {
                // Catches every d other than 0 through 5.
                val src = e as ConnectionFlow
                src.collect(o_2(7, collector, f as WallpaperRepositoryImpl))
            }
        }
    }
}
