@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package androidx.room

import analytics.AnalyticsCollectBlock
import analytics.AnalyticsCombineBlock
import analytics.AnalyticsUiState
import app.analytics.AnalyticsViewModel
import android.util.Log
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import c2.f2_2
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
import repository.HistoryRepository
import repository.WallpaperDataRepository
import app.photocache.WallpaperRepository
import datastore.prefs.SettingsSnapshot
import sources.LoadSourcesBlock
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * One suspend lambda type serves many separate bodies, chosen by kind. Each kind casts captured to
 * its own type, so the type passed in for a kind must match the cast in both create and
 * invokeSuspend.
 */
class q1_2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    val kind: Int
    var captured: Any?

    // Resume point of the state machine; kinds 1 and 3 keep their target index here instead.
    var label: Int = 0

    constructor(kind: Int, captured: Any?, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Used only by create for kind 19, which fills in captured right after construction.
     */
    constructor(arity: Int, continuation: Continuation<Any?>?) : super(arity, continuation) {
        kind = 19
        captured = null
    }

    /**
     * Kinds 1 and 3 use label to carry a target index, not a resume point. Their bodies never
     * suspend and never read label as a state.
     */
    constructor(state: v.g1_2, index: Int, continuation: Continuation<Any?>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        captured = state
        label = index
    }

    /**
     * Each invocation gets a fresh copy, so label starts over and no state leaks between runs. Any
     * kind not listed falls through to kind 23 and its cast to WallpaperMonitorService.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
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
            9 -> q1_2(9, captured as g8.r_2, continuation)
            10 -> q1_2(10, captured as d8.q_2, continuation)
            11 -> q1_2(11, captured as o0.l0_2, continuation)
            12 -> q1_2(12, captured as f5_2, continuation)
            13 -> q1_2(13, captured as s.x0_2, continuation)
            14 -> q1_2(14, captured as WallpaperRepository, continuation)
            15 -> q1_2(15, captured as WallpaperDataRepository, continuation)
            16 -> q1_2(16, captured as u.b0_2, continuation)
            17 -> q1_2(17, captured as u.c0_2, continuation)
            18 -> q1_2(18, captured as u.g0_2, continuation)
            19 -> {
                // Kind 19 takes its subject from the invoke argument rather than from a stored
                // object. The new block gets arity 2 and captured = value.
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

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Kinds 1 and 3 always run to completion in one call, so the caller gets Unit whatever the
        // body returned.
        1, 3 -> (create(p1, p2 as Continuation<*>) as q1_2).let {
            it.invokeSuspend(Result.success(Unit))
            Unit
        }

        else -> (create(p1, p2 as Continuation<*>) as q1_2).let {
            it.invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? = when (kind) {
        0 -> run {
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val f = captured as z1_2
                    label = 1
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
            // The pointer n is reset only when the state is not already at (index, 0). After that
            // the position is set unconditionally.
            if (e.b.g() != index || e.c.g() != 0) {
                val n = f.n
                n.d()
                n.b = null
            }
            e.a(index, 0)
            e.e = null
            f.k?.k()
            Unit
        }

        2 -> run {
            val f = captured as AnalyticsViewModel
            val b = f.wallpaperSource
            val d = f.uiState
            val failure: Throwable
            if (label != 0) {
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                try {
                    result.throwOnFailure()
                    // A normal resume ends here and skips the error path below. Only an exception
                    // from the collection reaches the log.
                    return Unit
                } catch (e: Exception) {
                    failure = e
                }
            } else {
                result.throwOnFailure()
                try {
                    while (true) {
                        val value = d.value
                        // Retries until g accepts the swap against the value just read. isLoading
                        // is set and any old error cleared before the flows are built.
                        if (d.g(value, (value as AnalyticsUiState).copy(isLoading = true, error = null))) break
                    }
                    val history = (f.historySource as HistoryRepository).getHistoryFlow()
                    val wallpapers = (b as WallpaperDataRepository).getWallpaperFlow()
                    val metadata = g8.n0_2.g((b as WallpaperDataRepository).getMetadataFlow())
                    val combiner = AnalyticsCombineBlock(4, null)
                    // History, wallpapers and metadata are combined, so the collector sees a value
                    // only after all three flows have emitted.
                    val combined = p_2(4, arrayOf<g8.i>(history, wallpapers, metadata), combiner)
                    val collector = AnalyticsCollectBlock(0, f, null)
                    // label is set before the suspending collect so that a resume lands in the
                    // label 1 branch.
                    label = 1
                    val transform = g8.y_2(collector, null)
                    val collected = g8.n0_2.e(
                        h8.j_2(transform, combined, EmptyCoroutineContext, -2, f8.a_2.SUSPEND),
                        0,
                    ).collect(h8.s_2.d, this)
                    if (collected == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return Unit
                } catch (e: Exception) {
                    failure = e
                }
            }
            Log.e(f.tag, "Error loading analytics", failure)
            while (true) {
                val value = d.value
                // Same retry loop. This clears isLoading and records the failure message from
                // either the start or the resumed run.
                if (d.g(
                        value,
                        (value as AnalyticsUiState).copy(
                            isLoading = false,
                            error = "Failed to load analytics: " + failure.message,
                        ),
                    )
                ) break
            }
            Unit
        }

        3 -> run {
            result.throwOnFailure()
            val f = captured as c0.z_2
            val e = label
            val d = f.d
            // Same step as kind 1. m is cleared only when the state is not already at (e, 0).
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
                    val e = (captured as a1.t_2).e as s.k_2
                    val target = 0.0f
                    val spec = s.d_2.m(0.0f, 400.0f, 0.5f, 1)
                    label = 1
                    if (s.d_2.f(e, target, spec, s.d1_2(0), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        5 -> run {
            val f = captured as MainViewModel
            val d = f.workManager
            val k = f.changeState
            val failure: Throwable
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
                    // THINKING is published before the work is enqueued. Any exception in setup or
                    // collection resets the state to IDLE below.
                    k.i(null, WallpaperChangeState.THINKING)
                    val builder: c5.y0_2 = c5.e0_2(WallpaperChangeWorker::class.java, 0)
                    val entries = arrayOf<Pair<String, Any>>(
                        Pair("mode", "vanderwaals"),
                        Pair("is_manual_change", true),
                    )
                    val dataBuilder = m0(2, false)
                    for (entry in entries) {
                        val key = entry.first
                        dataBuilder.e(entry.second, key)
                    }
                    // The worker receives mode and is_manual_change as input data, and the request
                    // is tagged manual_change.
                    builder.c.input = dataBuilder.d()
                    builder.d.add("manual_change")
                    val request = builder.b() as c5.f0_2
                    d.enqueue(request)
                    Log.d(
                        "MainViewModel",
                        "Manual wallpaper change triggered - worker will load Apply To setting",
                    )
                    // Progress is followed only for this request's id, until the collector stops
                    // or the scope is cancelled.
                    val workInfoByIdFlow = d.getWorkInfoByIdFlow(request.id)
                    val collector = WorkInfoCollector(f, 1)
                    label = 1
                    if (workInfoByIdFlow.collect(collector, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return Unit
                } catch (e: Exception) {
                    failure = e
                }
            }
            k.i(null, WallpaperChangeState.IDLE)
            val m = f.errorMessage
            val localizedMessage = failure.localizedMessage
            // Falls back to "Unknown error" when the exception carries no localized message.
            m.h("Error changing wallpaper: " + (localizedMessage ?: "Unknown error"))
            Unit
        }

        6 -> run {
            val f = captured as f5.o_2
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val upstream = g8.j0_2(p2_2(a2.d_2(f, 4), null))
                    val transform = g8.y_2(androidx.lifecycle.k0(6, f, null), null)
                    val flow: h8.f_2 = h8.j_2(transform, upstream, EmptyCoroutineContext, -2, f8.a_2.SUSPEND)
                    val collector = f5.j_2(f)
                    label = 1
                    if (flow.collect(collector, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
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
                // Loading is shown first. A missing original embedding ends the run with an error
                // and never calls the preference manager.
                k.value = Loading
                val h = f.originalEmbedding ?: run {
                    k.value = ErrorResult("Original embedding not found")
                    return Unit
                }
                val list = ArrayList<Any?>()
                // Wallpapers are split by id membership in the liked and disliked sets. A
                // wallpaper in both sets lands in both lists, and one in neither is left out.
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
                outcome = (suspend { manager.initializePreferences(h, list as List<WallpaperMetadata>, list1 as List<WallpaperMetadata>) }).startCoroutineUninterceptedOrReturn(this).let { if (it is Result<*>) it.value else it }
                if (outcome == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label == 1) {
                result.throwOnFailure()
                // A resumed outcome arrives boxed in a Result.
                outcome = (result.getOrThrow() as Result<*>).value
            } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            // The preference call's Result decides between Ready and an error state. A null
            // exception message falls back to a fixed text.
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
                    val flow = f.settingsDataStore.settings
                    label = 1
                    // Takes one settings snapshot from the flow rather than observing it, so later
                    // settings changes do not reach these fields.
                    loaded = g8.n0_2.i(flow, this)
                    if (loaded == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> {
                    result.throwOnFailure()
                    loaded = result.getOrThrow()
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val snapshot = loaded as SettingsSnapshot
            val b = f.autoChangeEnabled
            // The three fields are copied from the same snapshot, so they stay consistent with
            // each other.
            b.i(null, snapshot.autoChangeEnabled)
            val d = f.notificationsEnabled
            d.i(null, snapshot.notificationsEnabled)
            val f1 = f.applyTo
            f1.i(null, snapshot.applyTo)
            Unit
        }

        9 -> run {
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val f = captured as g8.r_2
                    label = 1
                    if (f.collect(h8.s_2.d, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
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
                    val f: d8.l1_2 = captured as d8.q_2
                    label = 1
                    // The value is returned as-is, so a suspension marker passes straight through
                    // to the caller. The label 1 branch then returns the resumed value.
                    value = f.r(this)
                }

                1 -> {
                    result.throwOnFailure()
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
                    // Runs t.d(1) first when f.u is set. The offset is then taken from t.d or t.e
                    // depending on whether t.a.e() is 0.
                    if (f.u) f.t.d(1)
                    val t = f.t
                    val w = f.w
                    label = 1
                    val offset = t.h(if (t.a.e() == 0) t.d else t.e)
                    val g = t.g
                    val animation = o0.k_2(t, offset, w, null, 1)
                    val priority = u.s0_2.PreventUserInput
                    // The animation runs with PreventUserInput priority.
                    if (d8.c0_2.i(p2_2(priority, g, animation, null), this) == COROUTINE_SUSPENDED) {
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
                    val ref = kotlin.jvm.internal.t_2()
                    val f = captured as f5_2
                    val flow = f.r.a
                    val collector = o_2(6, ref, f)
                    // label 1 means a later resume finishes with Unit.
                    label = 1
                    g8.m0.i(flow, collector, this)
                    // Always reports suspension once the collection has started.
                    return COROUTINE_SUSPENDED
                }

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
                    if (s.x0_2.l(f, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        14 -> run {
            val f = captured as WallpaperRepository
            val loaded: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    // Loading runs under k8.d_2.f, and the result is expected to be a list of
                    // strings.
                    loaded = d8.c0_2.F(LoadSourcesBlock(3, f, null), k8.d_2.f, this)
                    if (loaded == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> {
                    result.throwOnFailure()
                    loaded = result.getOrThrow()
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val list = loaded as List<*>
            var next: String? = null
            if (!list.isEmpty()) {
                var index = 0
                // A stored index at or past the end falls back to 0. With 3 items and a stored 5,
                // this returns list[0] and stores 1. With a stored 2, it returns list[2] and
                // stores 0. An empty list returns null and leaves the stored index unchanged.
                val stored = f.preferences.getInt("current_index", 0)
                if (stored < list.size) index = stored
                next = list[index] as String
                // Advance the stored position, wrapping around at the end of the list.
                val following = (index + 1) % list.size
                f.preferences.edit().putInt("current_index", following).apply()
            }
            next
        }

        15 -> run {
            val value: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val dao = (captured as WallpaperDataRepository).dao
                    label = 1
                    // The query result is returned directly, including a suspension marker.
                    value = l0.c_2.y(dao.db, this, l2.u_2(25), true, false)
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
                    // The delay length is read from the c2.k1_2.s entry, then M is invoked if it
                    // is set.
                    val delayMillis = (b2.f_2.i(f, c2.k1_2.s) as f2_2).b()
                    label = 1
                    if (d8.c0_2.j(delayMillis, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            app.wallpaper.contract.M?.invoke()
            Unit
        }

        17 -> run {
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val firstRef = kotlin.jvm.internal.t_2()
                    val secondRef = kotlin.jvm.internal.t_2()
                    val thirdRef = kotlin.jvm.internal.t_2()
                    val f = captured as u.c0_2
                    val flow = f.r.a
                    val collector = s1_2(firstRef, secondRef, thirdRef, f, 2)
                    label = 1
                    g8.m0.i(flow, collector, this)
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
                    if (a.a_2.g(f, null, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        19 -> run {
            val f: d8.z_2
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    f = captured as d8.z_2
                }

                1 -> {
                    f = captured as d8.z_2
                    result.throwOnFailure()
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Awaits one frame per pass while f.p() still satisfies d8.c0_2.u. captured is
            // reassigned before each suspension so a resume at label 1 can recover f.
            while (d8.c0_2.u(f.p())) {
                val frameCallback = s.d1_2(29)
                captured = f
                label = 1
                if (r0.b_2.p(context).F(frameCallback, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }

        20 -> run {
            val value: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val channel = (captured as k3.g_2).f as f8.e_2
                    label = 1
                    // The result, or a suspension marker, is returned unchanged.
                    value = d8.c0_2.i(n0.h_2(8, channel, null), this)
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
                    // label is set to 2 here, but the resume branch accepts both 1 and 2 and
                    // finishes the same way.
                    label = 2
                    if (handler.invoke(f, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1, 2 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        else -> run {
            val f = captured as WallpaperMonitorService
            var loaded: Any? = null
            // A failure while reading settings, whether at start or on resume, is logged and ends
            // the run without stopping the service.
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
                    val flow = f.settingsDataStore.settings
                    label = 1
                    loaded = g8.n0_2.i(flow, this)
                    if (loaded == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } catch (e: Exception) {
                    Log.e("WallpaperMonitorService", "Error checking settings in onStartCommand", e)
                    return Unit
                }
            }
            try {
                val snapshot = loaded as SettingsSnapshot
                // The service stops itself unless the change interval is exactly "unlock".
                if (snapshot.changeInterval != "unlock") {
                    Log.w(
                        "WallpaperMonitorService",
                        "Service started but interval is '" + snapshot.changeInterval + "', not 'unlock'. Stopping service.",
                    )
                    f.stopSelf()
                }
            } catch (e: Exception) {
                // A failed cast or a failed stop is logged and does not propagate out of the start
                // command.
                Log.e("WallpaperMonitorService", "Error checking settings in onStartCommand", e)
            }
            Unit
        }
    }
}
