/*
 * Packs four unrelated callbacks into one function object, where kind picks the branch and the
 * five untyped slots are cast back to that branch's types. Kind 0 registers an activity-result
 * key, replays results waiting for it and stores a launcher on the holder. Kind 1 fills a
 * LazyListScope with grouped history rows. Kind 2 restores a back-stack entry along with the
 * entries up to it, and every other kind folds one wheel-scroll delta into shared refs.
 */
package app.core.lifecycle

import activity.GroupResult
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.MutableState
import androidx.core.os.BundleCompat
import androidx.navigation.NavBackStackEntry
import app.activityresult.ActivityLaunchHandler
import app.activityresult.ResultLauncherEntry
import app.ui.dialogs.InfoCardContent
import channels.EventChannel
import compose.lambda.ComposableContent
import androidx.compose.ui.hapticfeedback.HapticFeedback
import gestures.DeltaMath
import gestures.ScrollDelta
import gestures.ScrollingLogic
import app.history.HistoryViewModel
import app.history.HistoryGroupContent
import app.history.HistoryItemUiState
import app.history.tokenStyleA
import app.history.IndexedGetAction
import java.io.Serializable
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import navhost.EntryRestorer
import wheel.WheelScrollNode

class ActionLambda : (Any?) -> Any? {
    /**
     * Only 0, 1 and 2 have their own branch; every other value runs the wheel-scroll branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(first: Any?, second: Any?, third: Serializable?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Always builds kind 1. The MutableState goes to fifth and the SnackbarHostState to fourth, which is
     * the layout branch 1 reads.
     */
    constructor(first: List<*>, second: HapticFeedback, third: HistoryViewModel, fifth: MutableState<*>, fourth: SnackbarHostState) {
        kind = 1
        this.first = first
        this.second = second
        this.third = third
        this.fifth = fifth
        this.fourth = fourth
    }

    /**
     * The receiver is ignored by kind 0, and must be a LazyListScope for kind 1, a
     * NavBackStackEntry for kind 2 and a Float target for the rest.
     */
    override fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> {
            val holder = first as WallpaperTarget
            val registry = second as GroupResult
            val key = third as String
            val contract = fourth as ActivityResultContract<Any?, Any?>
            val currentCallback = fifth as MutableState<(Any?) -> Unit>
            // The callback reads currentCallback.value at delivery time, so replacing the lambda
            // in the state changes later deliveries without registering again.
            val callback = ActivityResultCallback<Any?> { currentCallback.value(it) }
            val pending = registry.savedState
            registry.registerKey(key)

            registry.entries[key] = ResultLauncherEntry(callback, contract)
            val parsed = registry.pendingResults
            if (parsed.containsKey(key)) {
                val parsedResult = parsed[key]
                parsed.remove(key)
                callback.onActivityResult(parsedResult)
            }

            // Deliver a result that arrived before this key was registered
            val result = BundleCompat.getParcelable(pending, key, ActivityResult::class.java)
            if (result != null) {
                pending.remove(key)

                val code = result.resultCode
                // Raw saved results still need the contract to turn the result code and intent
                // into the output type.
                callback.onActivityResult(contract.parseResult(code, result.data))
            }

            holder.launcher = ActivityLaunchHandler(
                registry,
                key,
                contract,
                1
            )
            CleanupTask(holder, 0)
        }
        1 -> {
            val groups = first as List<Pair<String, List<*>>>
            val feedback = second as HapticFeedback
            val actions = third as HistoryViewModel
            val selection = fifth as MutableState<*>
            val screenState = fourth as SnackbarHostState
            val scope = receiver as LazyListScope
            // Each group adds a header item and then one item per row, and a final item with
            // tokenStyleA closes the list; groups ("Today", 2 rows) and ("Older", 1 row) give
            // header_Today, two rows, header_Older, one row, then the trailing item.
            for ((title, items) in groups) {
                // Lazy list keys must be unique across all items, so group titles must not repeat
                // and no row id may equal a header_ key.
                val key = "header_$title"
                val headerContent = InfoCardContent(title, 2)
                scope.item(key = key, content = ComposableContent(579189250, headerContent, true).content1<LazyItemScope>())
                val keyLambda = { item: Any? -> (item as HistoryItemUiState).id }
                val size = items.size
                val keyFactory = { index: Int -> keyLambda(items[index]) }
                val typeFactory = IndexedGetAction(0, items)
                val itemContent = HistoryGroupContent(items, feedback, actions, selection, screenState, 0)
                val content = ComposableContent(802480018, itemContent, true)
                scope.items(size, keyFactory, typeFactory, content.content2<LazyItemScope, Int>())
            }
            scope.item(content = tokenStyleA)
            Unit
        }
        2 -> {
            val found = first as Ref.BooleanRef
            val entries = second as ArrayList<Any?>
            val restoredUpTo = third as Ref.IntRef
            val restorer = fourth as EntryRestorer
            val args = fifth as Bundle
            val entry = receiver as NavBackStackEntry
            found.element = true

            // Entries must arrive in list order, because restoredUpTo only moves forward and marks
            // where the next slice starts.
            val index = entries.indexOf(entry)
            val list: List<Any?> = if (index != -1) {
                val from = restoredUpTo.element
                val to = index + 1
                // Example: entries [A, B, C] with restoredUpTo 0 and entry B at index 1 give [A,
                // B] and move restoredUpTo to 2, then C gives [C]; an index below restoredUpTo
                // would make subList throw.
                val restored = entries.subList(from, to)
                restoredUpTo.element = to
                restored
            } else {
                emptyList()
            }
            restorer.restore(entry.destination, args, entry, list)
            Unit
        }
        else -> {
            val scrollNode = first as WheelScrollNode
            val accumulated = second as Ref.ObjectRef<Any?>
            val consumed = third as Ref.FloatRef
            val scrollingLogic = fourth as ScrollingLogic
            val changed = fifth as Ref.BooleanRef
            val target = receiver as Float
            val delta = WheelScrollNode.receiveDelta(scrollNode.channel as EventChannel)
            if (delta != null) {
                scrollNode.consume(delta)
                val merged = (accumulated.element as ScrollDelta).merge(delta)
                accumulated.element = merged
                consumed.element = scrollingLogic.toAxis(scrollingLogic.applyDirection(merged.offset))
                // changed is rewritten on each received delta, so it reflects only the latest
                // comparison of consumed against target.
                changed.element = !DeltaMath.isZero(consumed.element - target)
            }
            // The result is true only when a delta was taken, and the refs are left untouched
            // otherwise.
            delta != null
        }
    }
}
