/*
 * Runs single suspend steps of larger coroutine-driven features. These include collecting flows
 * into produced state, running scroll and drag sessions, emitting press interactions, fanning Room
 * table changes out to observers and running transactions, applying snapshot changes, completing
 * futures and deferreds, and queuing bring-into-view requests. It also holds wallpaper tasks:
 * downloading to a cache file, saving the match mode and building a sample embedding for a
 * similarity search. The class has no fields; every method reads and mutates only the objects
 * passed to it. Some methods chain, such as runTransaction routing its block through
 * setLoadingWhile so a progress flag covers the whole scroll session.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.effects

import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.room.h0_2
import androidx.room.s0_2
import androidx.room.t_2
import androidx.room.w
import androidx.room.y1_2
import androidx.room.z1_2
import clickable.ClickTiming
import clickable.ClickableNode
import clickable.ScrollTask
import collectors.ValueCollector
import futures.FutureCompleter
import gestures.BringRequest
import gestures.DragState
import gestures.ScrollAction
import gestures.ScrollBlock
import gestures.ScrollTarget
import gestures.ScrollingLogic
import material.DragOwner
import androidx.compose.material3.SnackbarHostState
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import me.eldevia.vanderwaals.worker.WallpaperChangeWorker
import persistence.TransactionTask
import platform.ApplyScheduler
import platform.SnapshotFlowBlock
import reader.StateReader
import app.photocache.WallpaperRepositoryImpl
import results.Invalid
import results.RetryHelper
import results.Valid
import runtime.BlockInput
import runtime.ScopedBlock
import scroll.ScrollStateHolder
import datastore.prefs.SaveSelectionModeEdit
import datastore.prefs.dataStore
import snapshots.GlobalSnapshots
import transfer.DeferredSource
import transfer.DownloadTask
import transition.SeekableTransition
import transition.TransitionObservers
import transition.TransitionSource
import app.wallpaper.ui.FailureState
import app.wallpaper.ui.NoSearchState
import app.wallpaper.ui.BusyState
import app.wallpaper.ui.WallpaperMode
import app.wallpaper.ui.SetupViewModel
import app.wallpaper.ui.StyleOption
import app.wallpaper.ui.MatchFinderViewModel
import validation.InputValidator
import viewport.BoundsProvider
import viewport.BringIntoViewNode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.Locale
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.sqrt
import androidx.room.Transactor
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.geometry.Rect

/**
 * Stateless, so one instance can serve any number of callers and concurrent calls never share data
 * through it.
 */
class CoroutineTask {
    suspend fun runInScope(scope: CoroutineScope, block: ScopedBlock, input: BlockInput) {
        block.invoke(scope, input)
    }

    /**
     * With no extra context the flow is collected directly in the caller's coroutine. Any other
     * context collects inside withContext, so the collector runs under that context while this
     * call still suspends until collection ends.
     */
    suspend fun collectOrRun(context: CoroutineContext, flow: Flow<Any?>, state: ProduceStateScope<Any?>) {
        if (context == EmptyCoroutineContext) {
            flow.collect(WallpaperTarget(state, 2))
        } else {
            withContext(context, CollectInContext(flow, state, null, 1) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * Reads of observedBlock are registered with the observer before the mutex is taken. Under the
     * lock, currentState becomes the target value and any waiting continuation is resumed with
     * that same value, then cleared so it can never be resumed twice.
     */
    suspend fun unlockAndSet(transition: SeekableTransition) {
        TransitionObservers.observer.observeReads(
            transition,
            TransitionObservers.onChanged,
            transition.observedBlock
        )
        transition.mutex.withLock {
            transition.currentState = transition.targetState.value
            transition.pendingContinuation?.resume(transition.targetState.value)
            transition.pendingContinuation = null
        }
    }

    /**
     * The ID is checked before the URL, so a bad ID is reported even when the URL is also bad.
     * Neither failed check touches the disk.
     */
    suspend fun downloadWallpaper(downloader: WallpaperRepositoryImpl, metadata: WallpaperMetadata): Result<File> {
        return try {
            val idCheck = InputValidator.validateWallpaperId(metadata.id)
            if (idCheck is Invalid) {
                return Result.failure(IllegalArgumentException("Invalid wallpaper ID: ${idCheck.reason}"))
            }
            // Anything other than Valid or Invalid throws here, and the generic catch below turns
            // it into an "Unexpected error during download" failure instead of letting it escape.
            if (idCheck !is Valid) throw NoWhenBranchMatchedException()
            val urlCheck = InputValidator.validateUrl(metadata.url)
            if (urlCheck is Invalid) {
                return Result.failure(IllegalArgumentException("Invalid wallpaper URL: ${urlCheck.reason}"))
            }
            if (urlCheck !is Valid) throw NoWhenBranchMatchedException()
            val file = downloader.cacheFileFor(metadata)
            // An existing non-empty file is reused as the download result
            if (file.exists() && file.length() > 0L) {
                return Result.success(file)
            }
            // The cache directory is created before the retried download writes the file. The
            // return value is ignored, so an already existing directory is fine.
            downloader.cacheDir.mkdirs()
            // Passes 3, 1000L and 30000L to the helper along with the task; whatever Result the
            // helper returns becomes this method's result.
            RetryHelper.retryWithBackoff(3, 1000L, 30000L, DownloadTask(downloader, metadata, file, null))
        } catch (e: IOException) {
            Result.failure(IOException("Download failed: ${e.message}", e))
        } catch (e: Exception) {
            Result.failure(Exception("Unexpected error during download: ${e.message}", e))
        }
    }

    /**
     * Waits the press delay before emitting, so a tap that cancels this coroutine early never
     * shows a press. The node records the interaction only after it has been emitted.
     */
    suspend fun awaitAndAssign(source: MutableInteractionSource, interaction: PressInteraction.Press, node: ClickableNode) {
        delay(ClickTiming.pressDelay)
        source.emit(interaction)
        node.pressInteraction = interaction
    }

    /**
     * Emits first, then disposes the handle; a null handle just skips the dispose.
     */
    suspend fun awaitThenRelease(source: MutableInteractionSource, interaction: Interaction, handle: DisposableHandle?) {
        source.emit(interaction)
        handle?.dispose()
    }

    suspend fun runTransaction(
        holder: ScrollStateHolder,
        pointerScope: ScrollScope,
        block: suspend ScrollScope.() -> Unit
    ) {
        // The holder exposes these untyped, so the casts fix the types the mutex-guarded
        // ScrollTask needs.
        val runner = holder.runner as MutatorMutex
        val priority = holder.priority as MutatePriority
        // Wrapping the block means the in-progress flag stays set for exactly as long as the
        // scroll session runs.
        val inner: suspend ScrollScope.() -> Unit = { setLoadingWhile(holder, block, this) }
        coroutineScope(
            ScrollTask(pointerScope, runner, inner, priority, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * The finally block resets the flag even when the block throws or is cancelled, so inProgress
     * can never be left true.
     */
    suspend fun setLoadingWhile(
        holder: ScrollStateHolder,
        block: suspend ScrollScope.() -> Unit,
        session: ScrollScope
    ) {
        val inProgress = holder.inProgress as MutableState<Boolean>
        inProgress.value = true
        try {
            block(session)
        } finally {
            inProgress.value = false
        }
    }

    /**
     * Both variants wrap their arguments in a ScrollAction with a different int tag and hand it to
     * the same kind of block.
     */
    suspend fun runWithProgress(owner: DragOwner, block: ScrollBlock, state: DragState) {
        block.invoke(ScrollAction(1, owner, state))
    }

    suspend fun runWithProgressAlt(target: ScrollTarget, block: ScrollBlock, logic: ScrollingLogic) {
        block.invoke(ScrollAction(2, target, logic))
    }

    suspend fun setAndInvoke(session: ScrollScope, logic: ScrollingLogic, block: suspend (ScrollTarget) -> Unit) {
        // The session is stored before the block runs, so code reached through logic during the
        // block sees the current session.
        logic.session = session
        block(logic.target)
    }

    suspend fun collectIntoState(context: CoroutineContext, flow: Flow<Any?>, state: ProduceStateScope<Any?>) {
        if (context == EmptyCoroutineContext) {
            flow.collect(WallpaperTarget(state, 0))
        } else {
            withContext(context, CollectInContext(flow, state, null, 0) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * The table set is emitted first; then observers are copied under the lock, so onInvalidated
     * callbacks run without holding it.
     */
    suspend fun notifyTablesChanged(tables: Array<String>, tracker: t_2) {
        // setOf drops exact duplicates, so ["a", "a", "b"] becomes {a, b}, but it is
        // case-sensitive, so "User" and "user" both remain.
        val tableSet = setOf(*tables)
        tracker.h.emit(tableSet)
        val states = tracker.b
        val observers = states.e.withLock { states.d.values.toList() }
        for (observer in observers) {
            // Observers whose `a` is an r_2 are skipped entirely.
            if (observer.a !is androidx.room.r_2) {
                var invalidated: Set<String> = emptySet()
                val names = observer.c
                // Matching ignores case. With no names, nothing is invalidated. With one name, any
                // match reports the observer's d set as a whole. With several names, each matched
                // name is reported in the observer's own spelling: names ["User", "Book"] against
                // tables {"user", "log"} give {"User"}.
                when (names.size) {
                    0 -> {}
                    1 -> if (tableSet.any { it.equals(names[0], ignoreCase = true) }) {
                        invalidated = observer.d
                    }
                    else -> invalidated = buildSet {
                        for (table in tableSet) {
                            for (name in names) {
                                if (name.equals(table, ignoreCase = true)) {
                                    add(name)
                                    break
                                }
                            }
                        }
                    }
                }
                // Only a non-empty result reaches the callback, so unrelated table changes cause
                // no calls.
                if (invalidated.isNotEmpty()) {
                    observer.a.onInvalidated(invalidated)
                }
            }
        }
    }

    /**
     * Returns false without running anything when a transaction is already open, so no nested
     * IMMEDIATE transaction is started. true means the entities were handled in a fresh one that
     * has finished.
     */
    suspend fun runInImmediateTransaction(entities: Array<w>, owner: z1_2, transactor: Transactor): Boolean {
        if (transactor.inTransaction()) {
            return false
        }
        transactor.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE, y1_2(entities, owner, transactor, null))
        return true
    }

    suspend fun applySnapshotChanges(channel: ReceiveChannel<Unit>) {
        // Loops until the channel is closed, and consumeEach cancels the channel when the loop
        // exits.
        channel.consumeEach {
            // The pending flag is cleared at the start of each element, before the modified set is
            // checked.
            ApplyScheduler.pending.set(false)
            // A null modified set counts as no changes, so the global snapshot only advances when
            // something was actually modified.
            val hasChanges = synchronized(GlobalSnapshots.lock) {
                GlobalSnapshots.current.modified?.hasItems() == true
            }
            if (hasChanges) {
                GlobalSnapshots.advanceGlobalSnapshot()
            }
        }
    }

    suspend fun completeFuture(
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Any?,
        completer: FutureCompleter
    ) {
        // CancellationException is caught before Throwable, so cancellation cancels the future
        // instead of being stored as a failure.
        try {
            completer.set(block(scope))
        } catch (e: CancellationException) {
            // The future's fields are cleared only if the delegate's cancel succeeded; a future
            // that already completed keeps them.
            completer.attemptedSetting = true
            val future = completer.future
            if (future != null && future.delegate.cancel(true)) {
                completer.tag = null
                completer.future = null
                completer.cancellationFuture = null
            }
        } catch (e: Throwable) {
            completer.setException(e)
        }
    }

    /**
     * Returns at once when the rectangle is null or already fully visible in the viewport, without
     * suspending.
     */
    suspend fun bringIntoView(node: BringIntoViewNode, coordinates: LayoutCoordinates, rectSource: () -> Rect?) {
        val responder = node.responder
        val bounds = BoundsProvider(node, coordinates, rectSource)
        val rect = bounds.invoke()
        if (rect != null && !responder.isMaxVisible(rect, responder.viewportSize)) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val request = BringRequest(bounds, continuation)
                val queue = responder.requestQueue
                val requests = queue.requests
                // Bounds are evaluated again inside the suspension; if they have become null, the
                // caller is resumed immediately and nothing is queued.
                val current = bounds.invoke()
                if (current == null) {
                    continuation.resume(Unit)
                } else {
                    // The cancellation hook is registered before insertion, so a caller cancelled
                    // later still gets its request handled by the ScrollAction.
                    continuation.invokeOnCancellation(ScrollAction(0, queue, request))
                    // Newest requests are kept at the end; walk back to find where this one fits
                    run insertion@{
                        for (index in (0 until requests.size).reversed()) {
                            val other = (requests.content[index] as BringRequest).currentBounds.invoke()
                            if (other != null) {
                                val overlap = current.intersect(other)
                                // If the new rectangle lies wholly inside an older request's
                                // rectangle, it is placed just after that request and the walk
                                // stops; for example, (10,10,20,20) inside (0,0,100,100) goes
                                // right after it.
                                if (overlap == current) {
                                    requests.add(index + 1, request)
                                    return@insertion
                                }
                                // When the older rectangle lies wholly inside the new one, the
                                // overlap equals it, so nothing is cancelled and the walk
                                // continues to earlier entries.
                                if (overlap != other) {
                                    val interruption = CancellationException(
                                        "bringIntoView call interrupted by a newer, non-overlapping call"
                                    )
                                    for (ignored in requests.size - 1..index) {
                                        (requests.content[index] as BringRequest).continuation.cancel(interruption)
                                    }
                                }
                            }
                        }
                        // Reached only when no queued rectangle contains the new one, so the
                        // request goes to the front.
                        requests.add(0, request)
                    }
                    // Animation starts only if it is not already running, so the queued request
                    // will be served either way.
                    if (!responder.isAnimating) {
                        responder.startAnimation()
                    }
                }
            }
        }
    }

    suspend fun launchOnMainAndJoin(scope: CoroutineScope, task: p5.i, source: e5.j_2) {
        // The caller suspends until the launched child finishes. Main.immediate runs it without a
        // redispatch when already on the main thread.
        scope.launch(
            Dispatchers.Main.immediate,
            block = androidx.lifecycle.k0(source, task, null, 5) as suspend CoroutineScope.() -> Unit
        ).join()
    }

    @OptIn(InternalCoroutinesApi::class)
    suspend fun sendCatching(channel: SendChannel<Any?>, element: Any?): ChannelResult<Unit> {
        // Any throwable from send, including one from a closed channel, becomes a closed result
        // carrying that cause.
        val result = runCatching { channel.send(element) }
        return if (result.isFailure) {
            ChannelResult.closed(result.exceptionOrNull())
        } else {
            ChannelResult.success(Unit)
        }
    }

    internal suspend fun saveMatchMode(mode: WallpaperMode, viewModel: SetupViewModel, onSaved: () -> Unit) {
        // These strings are what gets persisted, so reordering WallpaperMode would change the stored
        // values.
        val value = when (mode.ordinal) {
            // Ordinals other than 0 and 1 throw before anything is written to the data store.
            0 -> "auto"
            1 -> "personalized"
            else -> throw NoWhenBranchMatchedException()
        }
        viewModel.settingsDataStore.context.dataStore.edit(
            SaveSelectionModeEdit(value, null) as suspend (MutablePreferences) -> Unit
        )
        // Runs only after the edit has completed, so the callback sees the saved value.
        onSaved()
    }

    suspend fun showMessageAndReset(snackbar: SnackbarHostState, message: String, viewModel: MatchFinderViewModel) {
        // showSnackbar suspends until the snackbar is dismissed, so the state reset happens only
        // after the message is gone.
        snackbar.showSnackbar(message)
        viewModel.stats.value = NoSearchState
        viewModel._confirmedWallpapers.value = emptyList()
        viewModel.currentEmbedding.value = null
    }

    suspend fun selectSampleWallpaper(viewModel: MatchFinderViewModel, style: StyleOption) {
        val uiState = viewModel.stats
        // Busy is set first. Every path then leaves it: the empty case and the catch set a
        // failure, and success hands over to searchSimilar.
        uiState.value = BusyState
        Log.d("UploadWallpaper", "Selecting sample wallpaper for style: " + style.displayName)
        try {
            val sourceSettings = viewModel.settingsDataStore.sourceSettings.first()
            val enabledSources = ArrayList<String>()
            if (sourceSettings.githubEnabled) {
                enabledSources.add("github")
            }
            if (sourceSettings.bingEnabled) {
                enabledSources.add("bing")
            }
            var wallpapers = withContext(
                Dispatchers.IO,
                androidx.lifecycle.k0(viewModel, style, null, 9) as suspend CoroutineScope.() -> List<WallpaperMetadata>
            )
            // An empty source list applies no filter, so with both sources disabled every fetched
            // wallpaper is kept. Sources are compared in lowercase using Locale.ROOT.
            if (enabledSources.isNotEmpty()) {
                wallpapers = wallpapers.filter { enabledSources.contains(it.source.lowercase(Locale.ROOT)) }
            }
            if (wallpapers.isEmpty()) {
                Log.w(
                    "UploadWallpaper",
                    "No wallpapers found for category: ${style.category} from sources: $enabledSources"
                )
                uiState.value = FailureState(
                    "No '${style.displayName}' wallpapers available from your enabled sources. Please try another style or wait for the catalog to sync."
                )
                return
            }
            // At most five samples are used: 12 wallpapers give 5 and 3 give 3. The empty case has
            // already returned, so sampleCount is at least 1 and the division below never divides
            // by zero.
            val sampleCount = min(5, wallpapers.size)
            val shuffled = wallpapers.toMutableList()
            Collections.shuffle(shuffled)
            val samples = shuffled.take(sampleCount)
            // Average the sample embeddings into one representative vector
            val embedding = FloatArray(576) { 0.0f }
            for (metadata in samples) {
                for (i in metadata.embedding.indices) {
                    embedding[i] += metadata.embedding[i]
                }
            }
            for (i in 0 until 576) {
                embedding[i] /= sampleCount.toFloat()
            }
            viewModel.currentEmbedding.value = embedding
            val preview = embedding.take(5).joinToString(", ", "[", ", ...]")
            Log.d("UploadWallpaper", "Created representative embedding from $sampleCount sample wallpapers")
            Log.d("UploadWallpaper", "Embedding preview: $preview")
            // The Euclidean norm of the averaged vector is only logged and does not feed the
            // search.
            val magnitude = sqrt(embedding.map { it * it }.sum().toDouble()).toFloat()
            Log.d("UploadWallpaper", "Embedding magnitude: $magnitude")
            viewModel.searchSimilar(embedding, null)
        } catch (e: Exception) {
            // Any failure turns into an error state, so the UI never stays in BusyState.
            Log.e("UploadWallpaper", "Error selecting sample wallpaper: ${e.message}")
            uiState.value = FailureState("Failed to load '${style.displayName}' samples: ${e.message}")
        }
    }

    suspend fun seekToPreviousEntry(transition: SeekableTransition, backStack: State<Any?>, progress: androidx.compose.runtime.FloatState) {
        // Needs at least two entries and seeks to the second-to-last one: for [A, B, C] it seeks
        // to B at the current progress.
        if ((backStack.value as List<*>).size > 1) {
            val previous = (backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as NavBackStackEntry
            transition.seekTo(progress.floatValue, previous)
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    suspend fun emitFromChannel(scope: CoroutineScope, collector: FlowCollector<Any?>, flow: ChannelFlow<Any?>) {
        // produceImpl starts the producer in the given scope; emitAll forwards every element until
        // the channel closes and consumes the channel.
        collector.emitAll(flow.produceImpl(scope))
    }

    suspend fun precomputeNextPair(worker: WallpaperChangeWorker, first: String, second: String) {
        // Failures are logged as warnings and swallowed, so a failed pre-computation never fails
        // the worker's run.
        try {
            worker.pairSelector.precomputeNextPair(first, second)
            Log.d("WallpaperChangeWorker", "Pre-computed next wallpaper pair for cache (async)")
        } catch (e: Exception) {
            Log.w("WallpaperChangeWorker", "Exception during pair pre-computation: ${e.message}")
        }
    }

    suspend fun loadInto(target: Ref.ObjectRef<Any?>, source: DeferredSource) {
        target.element = source.fetch()
    }

    suspend fun completeWithBlock(
        scope: CoroutineScope,
        deferred: CompletableDeferred<Any?>,
        block: suspend CoroutineScope.() -> Any?
    ) {
        // runCatching captures any throwable from the block, so the deferred always completes,
        // either with the value or with the exception.
        deferred.completeWith(runCatching { block(scope) })
    }

    suspend fun runTransactionTask(context: CoroutineContext, database: s0_2, call: h0_2): Any? {
        // Runs a TransactionTask in the given context and returns its result unchanged.
        return withContext(context, TransactionTask(database, call, null, 4) as suspend CoroutineScope.() -> Any?)
    }

    suspend fun collectTransitionChanges(state: ProduceStateScope<Any?>, source: TransitionSource, backStack: State<Any?>) {
        // Builds a cold flow from a SnapshotFlowBlock and collects each value through a
        // ValueCollector that gets the produce scope, the source and the back stack. This call
        // returns only when that flow completes.
        flow(SnapshotFlowBlock(StateReader(source, 11), null) as suspend FlowCollector<Any?>.() -> Unit)
            .collect(ValueCollector(state, source, backStack))
    }

    suspend fun joinThenRun(scope: CoroutineScope, job: Job, block: suspend CoroutineScope.() -> Unit) {
        // join returns whether the job completed, failed or was cancelled, so the block still runs
        // after a failed job. If this caller is cancelled while waiting, join throws and the block
        // never runs.
        job.join()
        block(scope)
    }
}
