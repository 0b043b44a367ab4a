/*
 * Packs many unrelated coroutine bodies into one suspending two-argument lambda, and the integer
 * kind fixed at construction picks which body runs. Each body works on the single object held in
 * captured, and label records where a suspended body resumes. A caller invokes the lambda with a
 * receiver and a continuation. invoke asks create for a fresh copy bound to the same kind and
 * captured object, then starts its invokeSuspend with a successful Unit result. Before a body
 * suspends it stores the next label, so the resumed call goes straight to the branch that reads
 * the awaited result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package androidx.room

import analytics.AnalyticsCollectBlock
import app.analytics.PreferenceSuspendLambda
import app.analytics.UiState
import app.analytics.AnalyticsViewModel
import android.util.Log
import v1.PointerInputEventHandler
import androidx.compose.animation.core.spring
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import c2.p2_2
import app.wallpaper.ui.DetailViewModel
import app.wallpaper.ui.ErrorResult
import detail.Loading
import detail.Ready
import app.wallpaper.ui.SourcesViewModel
import app.detail.MainViewModel
import home.WallpaperChangeState
import home.WorkInfoCollector
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import me.eldevia.vanderwaals.service.WallpaperMonitorService
import me.eldevia.vanderwaals.worker.WallpaperChangeWorker
import o0.f5_2
import app.photocache.WallpaperRepositoryImpl
import app.initialization.SuspendTask
import app.mapping.RoomQueryDispatcher
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import repository.PlaylistStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import androidx.compose.runtime.withFrameNanos
import kotlin.jvm.internal.Ref
import datastore.prefs.SettingsSnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.Deferred
import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.channels.Channel
import app.coroutine.Coroutines
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * The bodies cover view-model loading, a manual work request, playlist rotation, settings reads,
 * animations, delays and frame waits. They all share the same create, invoke and invokeSuspend
 * plumbing.
 */
class q1_2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the body in create and invokeSuspend. Values 0 to 22 have their own branches, and
     * any other value falls to the service settings check.
     */
    val kind: Int
    /**
     * The object the body acts on, cast to the type its kind expects at each use. Kind 19 replaces
     * it with the scope receiver and writes it again before each frame wait.
     */
    var captured: Any?

    // Resume point of the state machine; kinds 1 and 3 keep their target index here instead.
    var label: Int = 0

    /**
     * Uses arity 2. captured must match the type that create and invokeSuspend cast it to for this
     * kind, or a ClassCastException follows.
     */
    constructor(kind: Int, captured: Any?, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Forces kind 19 whatever arity is passed. captured stays null until create stores the
     * receiver in it.
     */
    constructor(arity: Int, continuation: Continuation<Any?>?) : super(arity, continuation) {
        kind = 19
        captured = null
    }

    /**
     * Kinds 1 and 3 keep an index in label. Those bodies never suspend, so label is never needed
     * as a resume point for them.
     */
    constructor(state: v.g1_2, index: Int, continuation: Continuation<Any?>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        captured = state
        label = index
    }

    /**
     * Builds a new instance rather than reusing this one, so each invocation gets its own label
     * and captured state. For kind 19 the value argument becomes captured. Every other kind
     * ignores value and copies captured, and kinds 1 and 3 also copy the index kept in label.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // Each branch casts captured to its kind's type, so a captured object of the wrong type
        // fails here before the body starts.
        val block = when (kind) {
            0 -> q1_2(0, captured as z1_2, continuation)
            1 -> q1_2(captured as b0.x_2, label, continuation, 1)
            2 -> q1_2(2, captured as AnalyticsViewModel, continuation)
            3 -> q1_2(captured as c0.z_2, label, continuation, 3)
            4 -> q1_2(4, captured as a1.t_2, continuation)
            5 -> q1_2(5, captured as MainViewModel, continuation)
            6 -> q1_2(6, captured as f5.o_2, continuation)
            7 -> q1_2(7, captured as DetailViewModel, continuation)
            8 -> q1_2(8, captured as SourcesViewModel, continuation)
            9 -> q1_2(9, captured as Flow<Any?>, continuation)
            10 -> q1_2(10, captured as Deferred<Any?>, continuation)
            11 -> q1_2(11, captured as o0.l0_2, continuation)
            12 -> q1_2(12, captured as f5_2, continuation)
            13 -> q1_2(13, captured as s.x0_2, continuation)
            14 -> q1_2(14, captured as PlaylistStore, continuation)
            15 -> q1_2(15, captured as WallpaperRepositoryImpl, continuation)
            16 -> q1_2(16, captured as u.b0_2, continuation)
            17 -> q1_2(17, captured as u.c0_2, continuation)
            18 -> q1_2(18, captured as u.g0_2, continuation)
            19 -> {
                // Arity 2 selects the constructor that fixes kind to 19.
                val scoped = q1_2(2, continuation)
                scoped.captured = value
                scoped
            }

            20 -> q1_2(20, captured as k3.g_2, continuation)
            21 -> q1_2(21, captured as v.r0_2, continuation)
            22 -> q1_2(22, captured as v1.w, continuation)
            else -> q1_2(23, captured as WallpaperMonitorService, continuation)
        }
        return block as Continuation<Unit>
    }

    /**
     * For kinds 1 and 3 the body's result is discarded and Unit returned. Other kinds return
     * whatever invokeSuspend gives: COROUTINE_SUSPENDED, Unit, or a computed value such as the
     * next playlist entry.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        1, 3 -> (create(p1, p2 as Continuation<*>) as q1_2).let {
            it.invokeSuspend(Result.success(Unit))
            Unit
        }

        else -> (create(p1, p2 as Continuation<*>) as q1_2).let {
            it.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Every branch rethrows a failed incoming result through throwOnFailure, so an exception from
     * the awaited call surfaces at the resume point. Most branches also throw
     * IllegalStateException for a label they never set.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? = when (kind) {
        0 -> run {
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val f = captured as z1_2
                    label = 1
                    // f.f gets this as its continuation. If it suspends, the resume arrives at
                    // label 1, which only rethrows a failure.
                    if (f.f(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        1 -> run {
            result.throwOnFailure()
            val f = captured as b0.x_2
            val index = label
            val e = f.e
            // When e.b.g() differs from the index or e.c.g() is nonzero, n.d() runs and n.b is
            // cleared before e.a(index, 0). Example: index 3 with e.b.g() at 3 and e.c.g() at 0
            // skips that step and leaves n untouched.
            if (e.b.g() != index || e.c.g() != 0) {
                val n = f.n
                n.d()
                n.b = null
            }
            e.a(index, 0)
            e.e = null
            // f.k is optional. k() runs only when it is non-null, after e has been updated and e.e
            // cleared.
            f.k?.k()
            Unit
        }

        2 -> run {
            val f = captured as AnalyticsViewModel
            val b = f.wallpaperRepository
            val d = f._uiState
            val failure: Throwable
            // Label 0 starts loading. Label 1 means collectLatest has ended. A failure there is
            // caught, so it reaches the same error path as a failure during setup.
            if (label != 0) {
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                try {
                    result.throwOnFailure()
                    return Unit
                } catch (e: Exception) {
                    failure = e
                }
            } else {
                result.throwOnFailure()
                try {
                    while (true) {
                        val value = d.value
                        // Retries until compareAndSet accepts the swap against the value just read. isLoading
                        // is set and any old error cleared before the flows are built.
                        if (d.compareAndSet(value, (value as UiState).copy(isLoading = true, error = null))) break
                    }
                    val history = f.preferenceRepository.observeUserPreferences()
                    val wallpapers = b.getAllMetadata()
                    // filterNotNull drops null metadata, so a null value never counts as the
                    // metadata flow's first emission.
                    val metadata = b.observeMetadataFlow().filterNotNull()
                    val combiner = PreferenceSuspendLambda(4, null)
                    // Preferences, wallpapers and cached metadata are combined, so the collector
                    // sees a value only after all three flows have emitted.
                    val combined = p_2(4, arrayOf<Flow<Any?>>(history, wallpapers, metadata), combiner)
                    // The collector is built with the view model, and collectLatest cancels its
                    // handling of a combined value when a newer one arrives.
                    val collector = AnalyticsCollectBlock(0, f, null)
                    label = 1
                    // collectLatest returns only when the combined flow completes, so label 1 also
                    // marks normal completion and returns Unit.
                    val collected = (suspend { combined.collectLatest(collector) }).startCoroutineUninterceptedOrReturn(this)
                    if (collected == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return Unit
                } catch (e: Exception) {
                    failure = e
                }
            }
            // Reached only from a caught Exception. The same compareAndSet loop is used, so a
            // concurrent change to the ui state is not overwritten. Example: a failure message
            // timeout yields isLoading false and the error Failed to load analytics: timeout. A
            // null message is appended as the text null.
            Log.e(f.TAG, "Error loading analytics", failure)
            while (true) {
                val value = d.value
                if (d.compareAndSet(
                        value,
                        (value as UiState).copy(
                            isLoading = false,
                            error = "Failed to load analytics: " + failure.message,
                        ),
                    )
                ) break
            }
            Unit
        }

        // Runs the same steps as kind 1, but on the captured object's fields d, m and j instead of
        // e, n and k.
        3 -> run {
            result.throwOnFailure()
            val f = captured as c0.z_2
            val e = label
            val d = f.d
            if (d.b.g() != e || d.c.g() != 0) {
                val m = f.m
                m.d()
                m.b = null
            }
            d.a(e, 0)
            d.e = null
            f.j?.k()
            Unit
        }

        4 -> run {
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    // The captured object's e is treated as a float Animatable and driven back to
                    // 0. The spring has stiffness 400, and visibilityThreshold 0.5 lets it settle
                    // once within half a unit of the target.
                    val e = (captured as a1.t_2).e as Animatable<Float, AnimationVector1D>
                    val target = 0.0f
                    val spec = spring(stiffness = 400.0f, visibilityThreshold = 0.5f)
                    label = 1
                    if ((suspend { e.animateTo(target, spec, block = s.d1_2(0)) }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        5 -> run {
            val f = captured as MainViewModel
            val d = f.workManager
            val k = f._status
            val failure: Throwable
            // Follows the same layout as kind 2: label 0 enqueues and observes, label 1 is
            // completion, and any caught Exception falls through to the reset below.
            if (label != 0) {
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                try {
                    result.throwOnFailure()
                    return Unit
                } catch (e: Exception) {
                    failure = e
                }
            } else {
                result.throwOnFailure()
                try {
                    // THINKING is published before the request is built. If building or enqueueing
                    // throws, the catch resets the status to IDLE.
                    k.value = WallpaperChangeState.THINKING
                    val builder = OneTimeWorkRequest.Builder(WallpaperChangeWorker::class.java)
                    // The mode and is_manual_change entries become the request's input data, and
                    // the manual_change tag is added alongside them.
                    val entries = arrayOf<Pair<String, Any>>(
                        Pair("mode", "vanderwaals"),
                        Pair("is_manual_change", true),
                    )
                    val data = workDataOf(*entries)
                    builder.setInputData(data)
                    builder.addTag("manual_change")
                    val request = builder.build()
                    d.enqueue(request)
                    Log.d(
                        "MainViewModel",
                        "Manual wallpaper change triggered - worker will load Apply To setting",
                    )
                    // Progress is followed by the request's id, so only this enqueued request's
                    // WorkInfo reaches WorkInfoCollector. collect stays suspended for as long as
                    // that flow keeps emitting.
                    val workInfoByIdFlow = d.getWorkInfoByIdFlow(request.id)
                    val collector = WorkInfoCollector(f)
                    label = 1
                    if ((suspend { workInfoByIdFlow.collect(collector) }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return Unit
                } catch (e: Exception) {
                    failure = e
                }
            }
            // On failure the status returns to IDLE. _lastError gets the localized message, or
            // Unknown error when that message is null.
            k.value = WallpaperChangeState.IDLE
            val m = f._lastError
            val localizedMessage = failure.localizedMessage
            m.value = ("Error changing wallpaper: " + (localizedMessage ?: "Unknown error"))
            Unit
        }

        6 -> run {
            val f = captured as f5.o_2
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    // snapshotFlow emits again whenever snapshot state read by the a2.d_2 block
                    // changes. mapLatest cancels an unfinished transform when a newer value
                    // arrives, and each mapped result goes to the f5.j_2 collector.
                    val upstream = snapshotFlow(a2.d_2(f, 4))
                    val transform = androidx.lifecycle.k0(6, f, null) as suspend (Any?) -> Any?
                    val flow = upstream.mapLatest(transform)
                    val collector = f5.j_2(f)
                    label = 1
                    if ((suspend { flow.collect(collector) }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        7 -> run {
            val f = captured as DetailViewModel
            val k = f.uiState
            val outcome: Any?
            if (label == 0) {
                result.throwOnFailure()
                k.value = Loading
                val h = f.originalEmbedding ?: run {
                    k.value = ErrorResult("Original embedding not found")
                    return Unit
                }
                val list = ArrayList<Any?>()
                // Wallpapers are split by whether their id is in the current likedIds or
                // dislikedIds set. An id in both sets lands in both lists, and an id in neither is
                // left out.
                for (item in f.wallpapers) {
                    val metadata = item as WallpaperMetadata
                    if ((f.likedIds.value as Set<*>).contains(metadata.id)) list.add(item)
                }
                val list1 = ArrayList<Any?>()
                for (item in f.wallpapers) {
                    val metadata = item as WallpaperMetadata
                    if ((f.dislikedIds.value as Set<*>).contains(metadata.id)) list1.add(item)
                }
                val manager = f.preferenceManager
                label = 1
                // A returned Result is unwrapped to its raw inner value. That value is then
                // rebuilt into a Result below to test for failure.
                outcome = (suspend { manager.initializePreferences(h, list as List<WallpaperMetadata>, list1 as List<WallpaperMetadata>) }).startCoroutineUninterceptedOrReturn(this).let { if (it is Result<*>) it.value else it }
                if (outcome == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label == 1) {
                result.throwOnFailure()
                // A resumed outcome arrives boxed in a Result.
                outcome = (result.getOrThrow() as Result<*>).value
            } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            // A failed outcome becomes ErrorResult with the exception message, falling back to
            // Failed to initialize preferences when the message is null. Otherwise the state
            // becomes Ready.
            val e = Result<Any?>(outcome).exceptionOrNull()
            if (e == null) {
                k.value = Ready
            } else {
                k.value = ErrorResult(e.message ?: "Failed to initialize preferences")
            }
            Unit
        }

        8 -> run {
            val f = captured as SourcesViewModel
            val loaded: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val flow = f.settingsDataStore.settingsFlow
                    label = 1
                    // Only the first settings snapshot is read, so later settings changes do not
                    // reach these fields through this body.
                    loaded = Coroutines.first(flow, this)
                    if (loaded == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> {
                    result.throwOnFailure()
                    loaded = result.getOrThrow()
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The three toggles are copied from one snapshot, so they reflect the same settings
            // emission.
            val snapshot = loaded as SettingsSnapshot
            val b = f.autoChangeEnabled
            b.value = snapshot.autoChangeEnabled
            val d = f.notificationsEnabled
            d.value = snapshot.notificationsEnabled
            val f1 = f.applyTo
            f1.value = snapshot.applyTo
            Unit
        }

        9 -> run {
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val f = captured as Flow<Any?>
                    label = 1
                    // The flow is collected with no action, so it runs only for its side effects
                    // until it completes. A failure resumes at label 1 and is rethrown.
                    if ((suspend { f.collect() }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        10 -> run {
            val value: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val f = captured as Deferred<Any?>
                    label = 1
                    // If await completes without suspending, its value is returned at once.
                    // Otherwise the same variable carries COROUTINE_SUSPENDED out to the caller.
                    value = (suspend { f.await() }).startCoroutineUninterceptedOrReturn(this)
                }

                1 -> {
                    result.throwOnFailure()
                    // On resume the awaited value arrives in result and is returned as is.
                    value = result.getOrThrow()
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            value
        }

        11 -> run {
            val f = captured as o0.l0_2
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    // When f.u is set, t.d(1) runs before t's state is read for the offset.
                    if (f.u) f.t.d(1)
                    val t = f.t
                    val w = f.w
                    label = 1
                    // The offset argument is t.d when t.a.e() is 0 and t.e otherwise, and it
                    // passes through t.h before reaching the animation.
                    val offset = t.h(if (t.a.e() == 0) t.d else t.e)
                    val g = t.g
                    val animation = o0.k_2(t, offset, w, null, 1)
                    val priority = MutatePriority.PreventUserInput
                    // The priority, g and the animation are handed to p2_2 inside coroutineScope.
                    // coroutineScope returns only after every child coroutine it started has
                    // finished.
                    if ((suspend { coroutineScope(p2_2(priority, g, animation, null)) }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        12 -> run {
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    // ref starts out holding null and is shared with the o_2 collector, which also
                    // receives f.
                    val ref = Ref.ObjectRef<Any?>()
                    val f = captured as f5_2
                    val flow = f.r.a
                    val collector = o_2(6, ref, f)
                    label = 1
                    (suspend { flow.collect(collector) }).startCoroutineUninterceptedOrReturn(this)
                    // Always reports suspension once the collection has started.
                    return COROUTINE_SUSPENDED
                }

                // Reached only when the collection ends and the coroutine is resumed. A failure
                // from the collection is rethrown here.
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        13 -> run {
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val f = captured as s.x0_2
                    label = 1
                    // The static l on s.x0_2 receives f and this as its continuation.
                    if (s.x0_2.l(f, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        14 -> run {
            val f = captured as PlaylistStore
            val loaded: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    // Loading runs on the IO dispatcher, and the result is expected to be a list of
                    // strings.
                    loaded = (suspend { withContext(Dispatchers.IO, SuspendTask(3, f, null) as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this)
                    if (loaded == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> {
                    result.throwOnFailure()
                    loaded = result.getOrThrow()
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The IO work's result is cast to a list. Each element that is picked is then cast to
            // a String.
            val list = loaded as List<*>
            var next: String? = null
            // An empty list yields null and leaves the stored position untouched.
            if (!list.isEmpty()) {
                var index = 0
                val stored = PlaylistStore.getPrefs(f).getInt("current_index", 0)
                // A stored index past the end falls back to 0 instead of failing. For example, a
                // stored 7 with a list of 5 picks entry 0.
                if (stored < list.size) index = stored
                next = list[index] as String
                // Advance the stored position, wrapping around at the end of the list.
                val following = (index + 1) % list.size
                // Example: with 3 entries and a stored index of 2, entry 2 is returned and 0 is
                // written back.
                PlaylistStore.getPrefs(f).edit().putInt("current_index", following).apply()
            }
            // The chosen entry is the body's return value, and invoke passes it back to the
            // caller.
            next
        }

        15 -> run {
            val value: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    // The query passed as RoomQueryDispatcher(25) runs against the dao's database,
                    // and its result is returned unchanged.
                    val dao = (captured as WallpaperRepositoryImpl).downloadQueueDao
                    label = 1
                    value = (suspend { performSuspending(dao.db, true, false, RoomQueryDispatcher(25) as (SQLiteConnection) -> Any?) }).startCoroutineUninterceptedOrReturn(this)
                }

                1 -> {
                    result.throwOnFailure()
                    value = result.getOrThrow()
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            value
        }

        16 -> run {
            val f = captured as u.b0_2
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    // The delay length is the long-press timeout of the view configuration, then M
                    // is invoked if it is set.
                    val delayMillis = (b2.f_2.i(f, LocalViewConfiguration) as ViewConfiguration).longPressTimeoutMillis
                    label = 1
                    if ((suspend { delay(delayMillis) }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // M runs only if the coroutine was not cancelled during the delay. A cancelled delay
            // resumes with a failure that is rethrown at label 1.
            f.M?.invoke()
            Unit
        }

        17 -> run {
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    // Three fresh holders, each starting out holding null, are given to the s1_2
                    // collector along with f and the constant 2.
                    val firstRef = Ref.ObjectRef<Any?>()
                    val secondRef = Ref.ObjectRef<Any?>()
                    val thirdRef = Ref.ObjectRef<Any?>()
                    val f = captured as u.c0_2
                    val flow = f.r.a
                    val collector = s1_2(firstRef, secondRef, thirdRef, f, 2)
                    label = 1
                    (suspend { flow.collect(collector) }).startCoroutineUninterceptedOrReturn(this)
                    // Always reports suspension once the collection has started.
                    return COROUTINE_SUSPENDED
                }

                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        18 -> run {
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val f = captured as u.g0_2
                    label = 1
                    // a.a_2.g is called with f and a null second argument. The body ends when that
                    // call completes.
                    if ((suspend { a.a_2.g(f, null) }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        19 -> run {
            val f: CoroutineScope
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    f = captured as CoroutineScope
                }

                // On resume the scope is read back from captured before any failure is rethrown. A
                // failure here, including cancellation of the frame wait, ends the loop.
                1 -> {
                    f = captured as CoroutineScope
                    result.throwOnFailure()
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Awaits one frame per pass while f's coroutine is active. captured is
            // reassigned before each suspension so a resume at label 1 can recover f.
            while (f.coroutineContext.isActive) {
                // s.d1_2(29) is the frame callback for this pass.
                val frameCallback = s.d1_2(29)
                captured = f
                label = 1
                if ((suspend { withFrameNanos(frameCallback) }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }

        20 -> run {
            val value: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    // The captured object's f is treated as a channel and handed to n0.h_2 inside
                    // a child scope. The scope's result becomes the body's result.
                    val channel = (captured as k3.g_2).f as Channel<Any?>
                    label = 1
                    value = (suspend { coroutineScope(n0.h_2(8, channel, null)) }).startCoroutineUninterceptedOrReturn(this)
                }

                1 -> {
                    result.throwOnFailure()
                    value = result.getOrThrow()
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            value
        }

        21 -> run {
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val f = captured as v.r0_2
                    label = 1
                    // f.d gets this as its continuation. Only its completion matters here, and its
                    // result is discarded.
                    if (f.d(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        22 -> run {
            val f = captured as v1.w
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val handler: PointerInputEventHandler = f.t
                    // Label is set to 2 rather than 1. Both values resume into the same rethrow
                    // step, so either one completes the body.
                    label = 2
                    // The handler stored in f.t is invoked with f as its receiver and this as its
                    // continuation.
                    if (handler.invoke(f, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1, 2 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        else -> run {
            // Any kind without its own branch lands here.
            val f = captured as WallpaperMonitorService
            var loaded: Any? = null
            // The first settings snapshot is read. An Exception while reading it, on the first
            // pass or on resume, is logged and ends the body without stopping the service.
            if (label != 0) {
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                try {
                    result.throwOnFailure()
                    loaded = result.getOrThrow()
                } catch (e: Exception) {
                    Log.e("WallpaperMonitorService", "Error checking settings in onStartCommand", e)
                    return Unit
                }
            } else {
                result.throwOnFailure()
                try {
                    val flow = f.settingsDataStore.settingsFlow
                    label = 1
                    loaded = Coroutines.first(flow, this)
                    if (loaded == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } catch (e: Exception) {
                    Log.e("WallpaperMonitorService", "Error checking settings in onStartCommand", e)
                    return Unit
                }
            }
            // The cast sits inside the try, so a snapshot of another type is logged rather than
            // thrown.
            try {
                val snapshot = loaded as SettingsSnapshot
                // Only the interval value unlock keeps the service running. Any other value is
                // logged as a warning and stopSelf is called.
                if (snapshot.changeInterval != "unlock") {
                    Log.w(
                        "WallpaperMonitorService",
                        "Service started but interval is '" + snapshot.changeInterval + "', not 'unlock'. Stopping service.",
                    )
                    f.stopSelf()
                }
            } catch (e: Exception) {
                Log.e("WallpaperMonitorService", "Error checking settings in onStartCommand", e)
            }
            Unit
        }
    }
}
