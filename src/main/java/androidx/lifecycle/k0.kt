/*
 * Multiplexes many unrelated coroutine bodies through one suspend lambda class, choosing the body
 * by the integer kind d fixed at construction (0 to 28, plus a fallback). Each invoke calls create
 * for a fresh copy, which carries the kind and the captured value g, and in f either the incoming
 * argument or the receiver already held, depending on the kind. invokeSuspend then drives a
 * one-shot label: label 0 starts execute as a nested coroutine, and label 1 accepts its
 * resumption. execute holds the bodies: forwarding and collecting flows, saving settings and
 * scheduling work, registering an observer, rebuilding an image request and looking up repository
 * metadata.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package androidx.lifecycle

import android.util.Log
import android.view.View

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.room.z1_2
import androidx.work.Constraints

import androidx.compose.ui.platform.compositionContext
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.ContentScale
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.flow.internal.SendingCollector


import app.photocache.WallpaperRepository
import kotlinx.coroutines.flow.first

import java.time.LocalTime

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.throwOnFailure

import me.eldevia.vanderwaals.R
import me.eldevia.vanderwaals.worker.DailyPlaylistWorker
import me.eldevia.vanderwaals.worker.WallpaperChangeWorker

import datastore.prefs.SaveSelectedSourceEdit
import datastore.prefs.MarkSetupCompletedEdit
import datastore.prefs.dataStore

import androidx.compose.runtime.Recomposer
import app.worker.SyncInterval
import app.settings.ChangeInterval
import app.settings.runSettingsEdit
import settings.FlowObserver

import app.wallpaper.ui.ApplicationSettingsViewModel
import app.wallpaper.ui.StartedState
import app.wallpaper.ui.ErrorState
import app.wallpaper.ui.StartingState
import app.wallpaper.ui.SourcesViewModel
import app.wallpaper.ui.DisplayMode
import app.wallpaper.ui.MatchFinderViewModel
import app.wallpaper.ui.StyleOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import app.callbacks.ClickAction

/** Suspend lambda whose body is selected by [d]; [f] holds the receiver and [g] the captured value. */
class k0 : kotlin.coroutines.jvm.internal.SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume label: 0 before the body starts and 1 once execute has been launched; any other value
     * makes invokeSuspend throw.
     */
    @JvmField
    var e: Int = 0

    /**
     * Selects both how create copies this lambda and which branch execute runs; it never changes
     * after construction.
     */
    @JvmField
    val d: Int

    /**
     * Captured value read by execute; for kinds 26 to 28 it holds the suspend block to run rather
     * than plain data.
     */
    @JvmField
    val g: Any?

    @JvmField
    var f: Any? = null

    /**
     * Leaves f null; create fills it from its argument for the kinds that take the invoke argument
     * as their receiver.
     */
    constructor(kind: Int, captured: Any?, continuation: Continuation<Any?>?) : super(2, continuation) {
        d = kind
        g = captured
    }

    /**
     * Keeps a receiver fixed before invocation, so for the kinds copied through this constructor
     * the argument passed to invoke is ignored.
     */
    constructor(receiver: Any?, captured: Any?, continuation: Continuation<Any?>?, kind: Int) : super(2, continuation) {
        d = kind
        f = receiver
        g = captured
    }

    /**
     * Stores the block in g and the receiver in f, the same slots the other constructors use, so
     * execute reads every kind the same way.
     */
    constructor(block: Function2<Any?, Any?, Any?>, receiver: Any?, continuation: Continuation<Any?>?, kind: Int) : super(2, continuation) {
        d = kind
        g = block
        f = receiver
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val completion = completion as Continuation<Any?>
        // Example: kind 0 invoked with a CoroutineScope yields a copy whose f is that scope, while
        // kind 8 ignores the argument and keeps its view model in f.
        when (d) {
            0, 6, 11, 18, 20, 21, 23 -> {
                val lambda = k0(d, g, completion)
                lambda.f = value
                return lambda
            }
            // These kinds need no receiver, so f stays null in the copy.
            7, 12 -> return k0(d, g, completion)
            26, 27, 28 -> return k0(g as Function2<Any?, Any?, Any?>, f, completion, d)
            1, 2, 3, 4, 5, 8, 9, 10, 13, 14, 15, 16, 17, 19, 22, 24, 25 -> return k0(f, g, completion, d)
            else -> {
                val lambda = k0(29, g, completion)
                lambda.f = value
                return lambda
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A fresh copy starts at label 0, so repeated invocations do not share resume state.
        val lambda = create(p1, p2 as Continuation<Any?>) as k0
        return when (d) {
            // These bodies never complete normally.
            3, 11 -> {
                // The value from invokeSuspend is discarded and the caller is always told the
                // coroutine suspended.
                lambda.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> lambda.invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Label 1 means execute already suspended and is now resuming this continuation with its
        // final value.
        val state = e
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
            // A failed result is rethrown; otherwise the body's value becomes this lambda's
            // result.
            return result.getOrNull()
        }
        result.throwOnFailure()
        // The label is set before starting, so the later resume takes the label-1 branch instead
        // of running the body again.
        e = 1
        // Runs the body as a nested coroutine that completes into this continuation.
        val body: suspend () -> Any? = { execute() }
        // If execute finishes without suspending, its value is returned directly; otherwise
        // COROUTINE_SUSPENDED propagates and the value arrives later through resume.
        return body.startCoroutineUninterceptedOrReturn(this)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun execute(): Any? {
        when (d) {
            // The block's return value is dropped; kind 0 ends with the shared Unit return.
            0 -> {
                val captured = g as suspend (CoroutineScope) -> Any?
                val outerInstance = f as CoroutineScope
                captured.invoke(outerInstance)
            }
            1 -> {
                val captured = g as Function0<*>
                val outerInstance = f as z1_2
                // The captured callback runs even if the call in the try throws.
                try {
                    z1_2.b(outerInstance)
                } finally {
                    captured.invoke()
                }
            }
            2 -> {
                val outerInstance = f as Recomposer
                val captured = g as View

                // join suspends until the recomposer finishes, and the finally also runs on
                // cancellation.
                try {
                    outerInstance.join()
                } finally {
                    // Detach on complete
                    val existingComposerParent = captured.compositionContext
                    // The tag is cleared only while the view still points at this recomposer, so a
                    // view that has since been given another parent keeps it.
                    if (existingComposerParent === outerInstance) {
                        captured.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
            }
            3 -> {
                val outerInstance = f as kotlinx.coroutines.flow.SharedFlow<Any?>
                val captured = g as c2.v1_2
                outerInstance.collect(app.initialization.ProgressCollector(captured, 1))
                // Collecting a SharedFlow never returns normally, so this throw marks a path that
                // cannot be reached.
                throw NoWhenBranchMatchedException()
            }
            4 -> {
                a.a_2.g(f as e0.c_2, g as b0.m_2)
            }
            5 -> {
                return e5.j_2.a(f as e5.j_2, g as p5.i, 1)
            }
            6 -> {
                val pair = g as f5.o_2
                val request = f as p5.i

                // The value held in pair.u is used below as the loader that executes the rebuilt
                // request.
                val sizeResolver = pair.u.value as e5.g_2
                val builder = p5.i.a(request)
                builder.d = f5.k_2(pair)
                builder.o = null
                builder.p = null
                builder.q = null
                val defined = request.y
                if (defined.a == null) {
                    builder.m = f5.k_2(pair)
                    builder.o = null
                    builder.p = null
                    builder.q = null
                }
                if (defined.b == null) {
                    val contentScale = pair.p
                    // FIT only for ContentScale.Fit or ContentScale.Inside; every other scale gives FILL.
                    builder.n = if (contentScale == ContentScale.Fit || contentScale == ContentScale.Inside) q5.f_2.FIT else q5.f_2.FILL
                }
                // Only EXACT is kept; every other value in request.y.d is replaced by INEXACT.
                if (defined.d != q5.d_2.EXACT) {
                    builder.e = q5.d_2.INEXACT
                }
                val updatedRequest = builder.a()
                val imageLoader = sizeResolver as e5.j_2
                // The result is mapped by its runtime type; for p5.e_2 a null a stays null instead
                // of passing through pair.j, and any other type throws.
                val result = coroutineScope(a4.c_2(updatedRequest, imageLoader, null, 6)) as p5.j_2
                return when (result) {
                    is p5.o_2 -> f5.h_2(pair.j(result.a), result)
                    is p5.e_2 -> {
                        val drawable = result.a?.let { pair.j(it) }
                        f5.f_2(drawable, result)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            7 -> {
                val captured = g as ApplicationSettingsViewModel
                val pendingToasts = captured._displayModeState
                val context = captured._timeState
                val analytics = captured.settingsDataStore
                val days = captured._scheduleState
                val newProgress = captured._startState
                // Any Exception from these steps ends in ErrorState with its message; preferences
                // already saved before the failure are not undone.
                try {
                    // Progress checkpoints while saving
                    newProgress.value = StartingState("Saving settings...", 0.5f)
                    // The stored string depends on enum order, for example ordinal 3 gives
                    // "both_different". Reordering DisplayMode changes what is persisted.
                    val locationString = when ((pendingToasts.value as DisplayMode).ordinal) {
                        0 -> "lock_screen"
                        1 -> "home_screen"
                        2 -> "both"
                        3 -> "both_different"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // SyncInterval order differs from ChangeInterval in case 15: here ordinal
                    // 5 is "15min", there ordinal 1 is. The two tables are not interchangeable.
                    val daysString = when ((days.value as SyncInterval).ordinal) {
                        0 -> "unlock"
                        1 -> "hourly"
                        2 -> "3hours"
                        3 -> "6hours"
                        4 -> "12hours"
                        5 -> "15min"
                        6 -> "daily"
                        7 -> "never"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    analytics.saveWallpaperTarget(locationString)
                    // The time is stored only for DAILY; every other interval saves null. For
                    // example, a state of 07:30 is saved only when the interval is DAILY.
                    val timeToSave = if (days.value == SyncInterval.DAILY) {
                        LocalTime.of((context.value as LocalTime).hour, (context.value as LocalTime).minute)
                    } else {
                        null
                    }
                    analytics.saveChangeInterval(daysString, timeToSave)
                    analytics.saveFrequencyIndex((captured._intervalState.value as Number).toInt())
                    // Setup is marked completed only after the three saves above succeed, because
                    // any throw skips straight to the catch.
                    analytics.context.dataStore.edit(MarkSetupCompletedEdit(2, null) as suspend (MutablePreferences) -> Unit)
                    delay(500L)
                    newProgress.value = StartingState("Setting up auto-change (inexact)...", 0.7f)
                    // This mapping differs from the first one at ordinals 0 and 1 ("lock" and
                    // "home" instead of "lock_screen" and "home_screen"); this one goes to the
                    // scheduler and the first to storage.
                    val selectedLocation = when ((pendingToasts.value as DisplayMode).ordinal) {
                        0 -> "lock"
                        1 -> "home"
                        2 -> "both"
                        3 -> "both_different"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The playlist download is enqueued only for EVERY_UNLOCK, needs a connected
                    // network, and with REPLACE a pending request under the same unique name is
                    // replaced.
                    if (days.value == SyncInterval.EVERY_UNLOCK) {
                        newProgress.value = StartingState("Downloading daily playlist...", 0.75f)
                        val workRequestBuilder = androidx.work.OneTimeWorkRequest.Builder(DailyPlaylistWorker::class.java)
                        val contentUriTriggers = LinkedHashSet<Constraints.ContentUriTrigger>()
                        val networkType = androidx.work.NetworkType.CONNECTED
                        val constraints = Constraints(
                            networkType,
                            false,
                            false,
                            false,
                            false,
                            -1L,
                            -1L,
                            contentUriTriggers.toSet(),
                        )
                        workRequestBuilder.setConstraints(constraints)
                        workRequestBuilder.addTag("initial_playlist_download")
                        val workRequest = workRequestBuilder.build()
                        captured.workManager.enqueueUniqueWork(
                            "initial_playlist_download",
                            androidx.work.ExistingWorkPolicy.REPLACE,
                            workRequest,
                        )
                    }
                    // Unlike the saved value, the scheduler always gets the hour and minute,
                    // whatever the interval.
                    captured.workScheduler.schedule(
                        days.value as SyncInterval,
                        LocalTime.of((context.value as LocalTime).hour, (context.value as LocalTime).minute),
                        selectedLocation,
                    )
                    // Finalizing phase
                    newProgress.value = StartingState("Finalizing...", 0.95f)
                    delay(300L)
                    newProgress.value = StartedState
                } catch (e: Exception) {
                    // The error is logged before the state changes, so the log keeps the stack
                    // trace that ErrorState drops.
                    Log.e("ApplicationSettingsVM", "Error in inexact scheduling flow", e)
                    newProgress.value = ErrorState(e.message ?: "Unknown error")
                }
            }
            8 -> {
                val delegate = (f as MatchFinderViewModel).wallpaperRepository
                val captured = g as String

                // first() suspends until the flow emits and takes only that first value.
                return (delegate as WallpaperRepository).getMetadataByCategory(captured).first()
            }
            9 -> {
                val delegate = (f as MatchFinderViewModel).wallpaperRepository
                val captured = g as StyleOption
                return (delegate as WallpaperRepository).getMetadataByCategory(captured.category).first()
            }
            10 -> {
                val outerInstance = f as SourcesViewModel
                val captured = g as () -> Unit

                // The source flags are written first, then the selected source, then the callback
                // runs, so the callback is skipped if any edit throws.
                outerInstance.settingsDataStore.setSourceEnabled("github", outerInstance.githubEnabled.value as Boolean)
                outerInstance.settingsDataStore.setSourceEnabled("bing", outerInstance.bingEnabled.value as Boolean)
                outerInstance.settingsDataStore.context.dataStore.edit(
                    SaveSelectedSourceEdit(outerInstance.sourceMode.value as String, null) as suspend (MutablePreferences) -> Unit
                )
                captured.invoke()
            }
            11 -> {
                val collector = f as FlowCollector<Any?>
                val captured: StateFlow<Any?> = g as StateFlow<Any?>

                // Collecting a StateFlow never completes, so the throw below cannot be reached.
                val result = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                captured.collect(androidx.room.o_2(result, collector, 4))
                throw NoWhenBranchMatchedException()
            }
            // Kinds 12 to 17 are handled by runSettingsEdit, which receives the kind together with
            // both stored values.
            12, 13, 14, 15, 16, 17 -> return runSettingsEdit(d, f, g)
            18 -> {
                val outerInstance = f as ProducerScope<Any?>
                val captured = g as b0_2

                val removeObserverAction = FlowObserver(outerInstance)
                b0_2.a("observeForever")
                val wrapper = a0_2(captured, removeObserverAction)
                val observers = captured.b
                // A non-null lookup result means this observer is already registered, and its
                // existing wrapper is kept.
                val existingEntry = observers.a(removeObserverAction)
                val existing: Any?
                if (existingEntry != null) {
                    existing = existingEntry.e
                } else {
                    // A new entry is appended at the tail of the linked list, g counts the
                    // entries, and an empty list (null tail) makes the entry both head and tail.
                    val newEntry = n.c_2(removeObserverAction, wrapper)
                    observers.g++
                    val last = observers.e
                    if (last == null) {
                        observers.d = newEntry
                        observers.e = newEntry
                    } else {
                        last.f = newEntry
                        newEntry.g = last
                        observers.e = newEntry
                    }
                    existing = null
                }
                // wrapper.a(true) runs only when a new registration was added, not for a
                // duplicate.
                if ((existing as a0_2?) == null) {
                    wrapper.a(true)
                }
                // awaitClose suspends until the producer channel closes, then runs the ClickAction
                // built from the captured object and the observer.
                outerInstance.awaitClose(ClickAction(12, captured, removeObserverAction))
            }
            19 -> {
                val outerInstance = f as h2.c_2
                val captured = g as Runnable

                // Passes the negation of f.c, so a c of 12 gives -12.
                outerInstance.f.a(0f - outerInstance.f.c)
                outerInstance.c.a.setValue(false)
                captured.run()
            }
            20 -> {
                val collector = f as ProducerScope<Any?>
                val captured = g as ChannelFlow<Any?>
                // collectTo sends the flow's values into the producer scope's channel.
                captured.collectTo(collector)
            }
            21 -> {
                val collector = f as FlowCollector<Any?>
                val captured = g as ChannelFlowOperator<Any?, Any?>
                // Collection runs through flowCollect with the downstream collector stored in f.
                captured.flowCollect(collector)
            }
            22 -> {
                val flow = f as Flow<Any?>
                val collector = g as SendingCollector<Any?>
                // Each value of the flow in f is passed to the sending collector held in g.
                flow.collect(collector)
            }
            23 -> {
                val collector = g as FlowCollector<Any?>
                val captured = f
                // Emits exactly one value, the object stored in f.
                collector.emit(captured)
            }
            24 -> {
                val collector = f as InteractionSource
                val captured = g as MutableState<Any?>

                // Collection suspends for as long as the interaction source keeps emitting.
                collector.interactions.collect(i9.k_2(captured, 0))
            }
            25 -> {
                val outerInstance = f as WallpaperChangeWorker
                val captured = g as String
                // Failures in the pre-compute are logged as a warning and swallowed, so they never
                // fail the worker.
                try {
                    outerInstance.recommender.precomputeNext(captured)
                    Log.d("WallpaperChangeWorker", "Pre-computed next wallpaper recommendation (async)")
                } catch (e: Exception) {
                    Log.w("WallpaperChangeWorker", "Exception during pre-compute: ${e.message}")
                }
            }
            26 -> {
                val block = g as suspend (m4.a0_2) -> Any?
                val delegate = f as m4.a0_2
                return block.invoke(delegate)
            }
            27 -> {
                val outerInstance = g as suspend (Any?) -> Any?
                val collector = (f as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element
                return outerInstance.invoke(collector)
            }
            28 -> {
                val block = g as suspend (m4.o_2) -> Any?
                val delegate = f as m4.o_2
                return block.invoke(delegate)
            }
            else -> {
                // Fallback for kind 29 and any other kind create folds into it.
                val outerInstance = f as CoroutineScope
                val captured = g as n0.a_2
                captured.r.interactions.collect(androidx.room.o_2(5, captured, outerInstance))
            }
        }
        // Bodies without their own return produce Unit.
        return Unit
    }
}
