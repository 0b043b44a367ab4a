/*
 * Packs many unrelated one-argument callbacks into one function object: the constructor stores a
 * target and an integer id, and invoke switches on the id to pick how target and argument are cast
 * and combined. Each branch casts the target, and usually the argument, to the type that branch
 * expects, so a callback built with a mismatched target fails with a ClassCastException only when
 * it is invoked. Branches 9 and 13 run the same drag-to-scroll algorithm on two state types, and
 * branch 20 rebuilds a navigation controller from a saved Bundle. Any id outside 0 to 28 falls
 * through to an animation-frame handler.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.NavBackStackEntry
import androidx.room.DatabaseConfiguration
import app.ui.state.ReadyState
import app.ui.state.ViewOwner
import androidx.room.g0_2
import androidx.room.s0_2
import animation.AnimationUtil
import animation.FrameScope
import app.core.lifecycle.CleanupTask
import checks.StateChecks
import cleanup.CleanupHolder
import collection.ListHolder
import collection.MapHolder
import drawing.PaintScope
import geometry.VelocityResult
import graphics.ColorState
import grid.Collector
import grid.CompletionAction
import grid.ListAnchor
import grid.ListDragState
import list.Anchor
import list.DragState
import list.ScrollLambda
import lookup.StateFlowHolder
import material.CoroutineScopeHolder
import material.ScopeHolder
import material.StateKey
import material.StateOwner
import navigation.EntryNavigator
import navigation.SavedController
import navigation.SavedEntryState
import runtime.ProviderHolder
import runtime.Receiver
import runtime.RecomposerHolder
import runtime.RecomposerState
import snapshots.ResourceRef
import snapshots.ViewBase
import sqlite.DatabaseInstance
import kotlinx.coroutines.sync.Mutex
import text.CopyHolder
import text.CopyRequest
import util.BundleReader
import util.ValueUtil

import java.util.concurrent.Callable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Holds the target that every branch reads and the id that selects the branch; neither changes
 * after construction.
 */
class DispatchCallback constructor(

        val target: Any?,
        val id: Int

) : (Any?) -> Any? {

    /**
     * Secondary constructor with the id first; the extra argument is accepted but not stored, so
     * it builds the same callback as the primary constructor.
     */
    constructor(id: Int, target: Any?, extra: Any?) : this(target, id)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // Each branch yields the callback's return value; branches that only write state return
        // Unit.
        return when (id) {
            0 -> {
                val predicate = (target as LambdaHolder).parentRegistry
                // A null parent registry means nothing can reject the value, so it counts as
                // saveable and true is returned.
                val result = predicate?.canBeSaved(argument as Any) ?: true
                result
            }

            1 -> {
                (target as CleanupHolder).failure = argument as Throwable?
                Unit
            }

            2 -> {
                val factory = target as () -> Any?
                factory.invoke()
            }

            3 -> {
                (target as MediatorLiveData<Any?>).value = (argument as Long?) ?: 0L
                Unit
            }

            4 -> {
                val callable = target as Callable<*>
                callable.call()
            }

            5 -> {
                (target as g0_2).h = argument as DatabaseInstance
                Unit
            }

            6 -> {
                val factory = target as s0_2
                factory.createOpenHelper(argument as DatabaseConfiguration)
            }

            7 -> {
                // The cast only checks that the argument is an Int; its value is not used, and the
                // target itself is returned.
                argument as Int
                target
            }

            8 -> {
                val consume = target as ScrollLambda
                // Passes the integer together with the lambda's own source field to resolve.
                consume.resolve(argument as Int, consume.source)
            }

            // Turns a drag delta into a scroll of the state and returns how much of the delta was
            // consumed, in the drag's sign convention.
            9 -> {
                val state = target as DragState
                var offsetPx = argument as Float
                // The delta is negated on the way in and the result negated on the way out, so a
                // drag of 10f is handled internally as a scroll of -10f.
                offsetPx = -offsetPx
                // A scroll toward an edge the state cannot move past consumes nothing, so 0 is
                // returned and no state is touched.
                if (offsetPx < 0 && !state.canScrollForward() || offsetPx > 0 && !state.canScrollBackward()) {
                    offsetPx = 0.0f
                } else {
                    // The previous call must have left pendingScroll settled to within half a
                    // pixel before a new delta is added to it.
                    if (!(abs(state.pendingScroll) <= 0.5f)) {
                        StateChecks.illegalState("entered drag with non-zero pending scroll")
                    }
                    state.scrollStarted = true
                    state.pendingScroll += offsetPx

                    // consume the whole pixel amount if we can
                    if (abs(state.pendingScroll) > 0.5f) {
                        // The total is kept before applying, so the amount actually consumed is
                        // this value minus whatever pendingScroll holds afterwards.
                        val pending = state.pendingScroll
                        // Rounds to whole pixels; a pending 3.7f becomes 4.
                        val rounded = Math.round(pending)
                        // Tries to shift the current measure result by the rounded delta without a
                        // new measure pass; a null result means the shift cannot be applied in
                        // place.
                        var anchor: Anchor? = (state.measureResultState.value as Anchor)
                            .copyWithDelta(rounded, !state.hasLookahead)
                        if (anchor != null) {
                            val lookahead = state.lookaheadResult
                            // When a lookahead result exists it has to shift as well; if it
                            // cannot, the in-place path is dropped for both so the two results
                            // stay consistent.
                            if (lookahead != null) {
                                val otherAnchor = lookahead.copyWithDelta(rounded, true)
                                if (otherAnchor != null) {
                                    state.lookaheadResult = otherAnchor
                                } else {
                                    anchor = null
                                }
                            }
                        }
                        if (anchor != null) {
                            // In-place path: apply the shifted result, write remeasureTrigger so
                            // readers of it are invalidated, then report the consumed amount with
                            // the new anchor.
                            state.applyMeasureResult(anchor, state.hasLookahead, true)
                            state.remeasureTrigger.value = Unit
                            state.notifyScrolled(pending - state.pendingScroll, anchor)
                        } else {
                            // Fallback path: force a remeasure and report the consumed amount
                            // against the current layout info; pendingScroll may still be nonzero
                            // afterwards.
                            state.remeasurement?.forceRemeasure()
                            state.notifyScrolled(pending - state.pendingScroll, state.layoutInfo())
                        }
                    }

                    // A leftover beyond half a pixel was not consumed, so it is taken out of the
                    // returned offset and cleared; an offset of -10f with -2f left over becomes
                    // -8f, and 8f is returned.
                    if (!(abs(state.pendingScroll) <= 0.5f)) {
                        offsetPx -= state.pendingScroll
                        state.pendingScroll = 0.0f
                    }
                }
                -offsetPx
            }

            // Records a read of the argument in the current scope while holding ref.lock;
            // currentScope and its scopeKey must both be non-null here or the !! throws.
            10 -> {
                val ref = target as ResourceRef
                synchronized(ref.lock) {
                    val info = ref.currentScope!!

                    val componentId = info.scopeKey!!
                    val lifecycleId = info.token
                    var cursor = info.currentValues
                    // The per-scope map is created on the first read and stored both as
                    // currentValues and in valuesByScope under the scope key, so later reads in
                    // the same scope reuse it.
                    if (cursor == null) {
                        cursor = MapHolder()
                        info.currentValues = cursor
                        info.valuesByScope.set(componentId, cursor)
                    }

                    info.recordRead(argument, lifecycleId, componentId, cursor)
                }
                Unit
            }

            // Returns the element at the given index of the holder.
            11 -> (target as StateFlowHolder).elementAt(argument as Int)
            // Returns the key at the given index.
            12 -> (target as Collector).keyAt(argument as Int)
            13 -> {
                // The same drag-to-scroll algorithm as branch 9, here for ListDragState, except
                // that scrollStarted is not set.
                val state = target as ListDragState
                var offsetPx = argument as Float
                offsetPx = -offsetPx
                if (offsetPx < 0 && !state.canScrollForward() || offsetPx > 0 && !state.canScrollBackward()) {
                    offsetPx = 0.0f
                } else {
                    if (!(abs(state.pendingScroll) <= 0.5f)) {
                        StateChecks.illegalState("entered drag with non-zero pending scroll")
                    }
                    state.pendingScroll += offsetPx

                    // consume the whole pixel amount if we can
                    if (abs(state.pendingScroll) > 0.5f) {
                        val pending = state.pendingScroll
                        val rounded = pending.roundToInt()
                        var anchor: ListAnchor? = (state.measureResultState.value as ListAnchor)
                            .copyWithDelta(rounded, !state.hasLookahead)
                        if (anchor != null) {
                            val lookahead = state.lookaheadResult
                            if (lookahead != null) {
                                val otherAnchor = lookahead.copyWithDelta(rounded, true)
                                if (otherAnchor != null) {
                                    state.lookaheadResult = otherAnchor
                                } else {
                                    anchor = null
                                }
                            }
                        }
                        if (anchor != null) {
                            state.applyMeasureResult(anchor, state.hasLookahead, true)
                            state.remeasureTrigger.value = Unit
                            state.notifyScrolled(pending - state.pendingScroll, anchor)
                        } else {
                            state.remeasurement?.forceRemeasure()
                            state.notifyScrolled(pending - state.pendingScroll, state.layoutInfo())
                        }
                    }

                    if (!(abs(state.pendingScroll) <= 0.5f)) {
                        offsetPx -= state.pendingScroll
                        state.pendingScroll = 0.0f
                    }
                }
                -offsetPx
            }

            // Returns a CleanupTask built from the target with a fixed selector number; the task
            // is only constructed here, not run.
            14 -> CleanupTask(target as ViewOwner, 4)
            15 -> CleanupTask(target as ReadyState, 6)
            // With a null registry every value is treated as saveable.
            16 -> {
                (target as SaveableStateRegistry?)?.canBeSaved(argument as Any) ?: true
            }

            // Maps a back stack entry through the navigator: the same entry if the resolved node
            // equals its destination, a new entry with default arguments merged in if it differs,
            // or null when there is no destination or the navigator returns null.
            17 -> {
                val navigator = target as EntryNavigator
                val currentEntry = argument as NavBackStackEntry
                val args = currentEntry.arguments
                val destination = currentEntry.destination

                if (destination != null) {
                    args
                    val node = navigator.navigate(destination)
                    if (node != null) {
                        // An equal node means the existing entry can be returned as is, without
                        // creating a new one.
                        if (node == destination) {
                            return currentEntry
                        }
                        return navigator.state().createBackStackEntry(node, node.addInDefaultArgs(args))
                    }
                }
                null
            }

            // Formats one element for a collection's string form, printing a placeholder instead
            // of the collection itself so a collection that contains itself does not recurse
            // forever.
            18 -> {
                val collection = target as AbstractCollection<*>
                if (argument === collection) "(this Collection)" else argument.toString()
            }

            19 -> {
                val selfMap = target as AbstractMap<*, *>
                val entry = argument as Map.Entry<*, *>

                // Key and value are each compared with the map by identity, so a map stored as its
                // own value prints as k=(this Map).
                val keyRepresentation = if (entry.key === selfMap)
                    "(this Map)" else entry.key.toString()

                val valueRepresentation = if (entry.value !== selfMap)
                    entry.value.toString() else "(this Map)"

                keyRepresentation + '=' +
                        valueRepresentation
            }

            // Creates a navigation controller and, when a saved Bundle is given, restores
            // navigator state, the back stack, the destination-id to back-stack-id map and the
            // named saved back stacks from it.
            20 -> {
                val context = target as Context
                val savedStateBundle = argument as Bundle?

                val navController = SavedController.create(context)

                // The class loader is set before any read, so parcelable contents of the bundle
                // are unmarshalled with the controller's classes.
                savedStateBundle?.setClassLoader(navController.context.classLoader)
                val impl = navController.impl
                val backStackStates = impl.backStackStates

                // Restore the saved navigator state and back stacks
                if (savedStateBundle != null) {

                    // Each key that is missing leaves its field null instead of keeping an earlier
                    // value.
                    impl.navigatorState =
                        if (savedStateBundle.containsKey("android-support-nav:controller:navigatorState"))
                            BundleReader.readBundle(savedStateBundle, "android-support-nav:controller:navigatorState")
                        else null
                    impl.backStack =
                        if (savedStateBundle.containsKey("android-support-nav:controller:backStack"))
                            BundleReader.readBundleList(savedStateBundle, "android-support-nav:controller:backStack")
                                .toTypedArray()
                        else null
                    // Cleared before refilling so that only the states from this bundle remain.
                    backStackStates.clear()

                    // The two arrays are read only when both keys are present; they are parallel,
                    // with each destination id paired with the id string at the same index.
                    if (savedStateBundle.containsKey("android-support-nav:controller:backStackDestIds")
                        && savedStateBundle.containsKey("android-support-nav:controller:backStackIds")
                    ) {
                        val backStackDestIds =
                            savedStateBundle.getIntArray("android-support-nav:controller:backStackDestIds")
                        // A key that is present but holds null is reported through missingKey, and
                        // then a NullPointerException is thrown.
                        if (backStackDestIds == null) {
                            ValueUtil.missingKey("android-support-nav:controller:backStackDestIds")
                            throw NullPointerException()
                        }
                        val backStackIds =
                            savedStateBundle.getStringArrayList("android-support-nav:controller:backStackIds")
                        if (backStackIds == null) {
                            ValueUtil.missingKey("android-support-nav:controller:backStackIds")
                            throw NullPointerException()
                        }
                        var index = 0
                        for (destinationId in backStackDestIds) {
                            impl.backStackMap[destinationId] =
                                if (backStackIds[index] != "") backStackIds[index] else null
                            index++
                        }
                    }
                    if (savedStateBundle.containsKey("android-support-nav:controller:backStackStates")) {

                        val backStackStateNames =
                            savedStateBundle.getStringArrayList("android-support-nav:controller:backStackStates")
                        if (backStackStateNames == null) {
                            ValueUtil.missingKey("android-support-nav:controller:backStackStates")
                            throw NullPointerException()
                        }
                        // Each listed name has its own key built from a fixed prefix; names whose
                        // key is absent are skipped, and each list that is present becomes an
                        // ArrayDeque of SavedEntryState in its saved order.
                        for (name in backStackStateNames) {
                            val key = "android-support-nav:controller:backStackStates:$name"
                            if (savedStateBundle.containsKey(key)) {
                                val savedState = BundleReader.readBundleList(
                                    savedStateBundle,
                                    "android-support-nav:controller:backStackStates:$name"
                                )
                                val entries = ArrayDeque<SavedEntryState>(savedState.size).apply {
                                    for (destSavedState in savedState) {
                                        this.addLast(SavedEntryState(destSavedState))
                                    }
                                }
                                backStackStates[name] = entries
                            }
                        }
                    }
                }

                if (savedStateBundle != null) {
                    val handled =
                        savedStateBundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    // Reading the flag with both defaults tells an absent key (null) apart from a
                    // stored false, and the elvis turns both into false, so deepLinkHandled ends
                    // up as the stored value or false.
                    val deepLinkHandled: Boolean? =
                        if (!handled && savedStateBundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                            null
                        } else {
                            handled
                        }
                    navController.deepLinkHandled = deepLinkHandled ?: false
                }

                // Returned even when no bundle was given, in which case it is the freshly created
                // controller with nothing restored.
                navController
            }

            21 -> {
                val holder = target as Mutex
                // Unlocks with no owner; kotlinx Mutex throws if it is not locked at this point.
                holder.unlock(null)
                Unit
            }

            22 -> {
                val holder = target as ScopeHolder
                val componentName = argument as VelocityResult

                // Launches a coroutine in the holder's scope whose body is a CoroutineScopeHolder
                // built from the holder and the velocity result; this branch returns without
                // waiting for it to run.
                holder.scope().launch(block = CoroutineScopeHolder(holder, componentName, null, 1))
                Unit
            }

            23 -> {
                val context = target as ProviderHolder
                val policy = argument as PaintScope

                val color = (context.value as ColorState).packed
                // Draws with the packed color only when it differs from the unspecified color; all
                // other drawRect arguments are fixed values.
                if (!ColorState.equalsPacked(color, ColorState.unspecified)) {
                    PaintScope.drawRect(policy, color, 0L, 0L, 0f, null, 126)
                }
                Unit
            }

            // True when the key's owner equals this owner.
            24 -> (argument as StateKey).owner == (target as StateOwner)
            25 -> {
                val request = target as CopyHolder
                val cursor = argument as CopyRequest
                // Resolves a copy of the request whose first field is null and whose other four
                // fields are carried over, returning only the result.
                request.resolve(CopyRequest(null, cursor.weight, cursor.style, cursor.synthesis, cursor.cacheKey)).result
            }

            // Passes the argument on as a recorded write.
            26 -> {
                (target as Receiver).recordWrite(argument)
                Unit
            }

            27 -> {
                // Completion handler for the recomposer's effect job: the cause is wrapped in a
                // CancellationException and, under stateLock, the runner job is shut down if one
                // exists; otherwise the close cause is stored and the state moves straight to
                // ShutDown.
                val cb = target as RecomposerHolder
                val e = argument as Throwable?
                val initiationCause = CancellationException("Recomposer effect job completed", e)
                synchronized(cb.stateLock) {
                    val job = cb.runnerJob
                    if (job != null) {
                        // With a runner job the state becomes only ShuttingDown here; any later
                        // transition is left to the CompletionAction attached to that job.
                        cb.stateFlow.updateState(null, RecomposerState.ShuttingDown)
                        job.cancel(initiationCause)
                        cb.workContinuation = null
                        job.onCompletion(CompletionAction(21, cb, e))
                    } else {
                        cb.closeCause = initiationCause
                        cb.stateFlow.updateState(null, RecomposerState.ShutDown)
                    }
                }
                Unit
            }

            28 -> {
                val holder = target as ListHolder<Any?>
                // ViewBase values are marked before they are added; all other values are added
                // unchanged.
                if (argument is ViewBase) {
                    argument.markUsed(4)
                }

                holder.add(argument)
                Unit
            }

            else -> {
                // Handles every id not matched above: calls the two-argument target with the
                // frame's current value and its velocity vector converted by the shared converter.
                val holder = target as (Any?, Any?) -> Any?
                val converter = AnimationUtil.converter
                val frame = argument as FrameScope
                holder(frame.valueState.value, converter.convertFromVector.invoke(frame.velocityVector))
                Unit
            }
        }
    }
}
