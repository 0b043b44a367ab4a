/*
 * Runs one of many small no-argument actions chosen by kind, with both inputs cast from first and
 * second. Kinds 0 through 17 each have a branch, and every other value runs the last one, which
 * reads a composition local into a ref. The branches build lazy-list item providers and saveable
 * holders, search the composition's slot table for an object's source frames, launch intents,
 * links and view-model work, and unregister listeners or invalidate state. The result is Unit
 * except for kinds 0, 1 and 3, which return the object they build.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.dispatch2

import accessibility.AccessibilityWatcher
import accessibility.Api33Helper
import activity.ListenerCasts
import analytics.Tracker
import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager
import channels.SignalChannel
import collection.PackedSet
import compat.ContextHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.detail.MainViewModel
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import intents.IntentFactory
import java.time.LocalTime
import kotlin.jvm.internal.Ref
import layout.KeyIndexMap
import lazylayout.SaveableItemHolder
import androidx.compose.material3.TimePickerState
import material.FadeState
import androidx.compose.material3.SnackbarData
import app.settings.ApplyTo
import modifiers.BackgroundNode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import node.DrawScopeImpl
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.UriHandler
import runtime.CompositionOwner
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import runtime.SlotMath
import runtime.WrappedSlot
import saveable.SharedPredicate
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.lifecycle.Observer
import app.settings.SettingsViewModelAction
import trace.SlotLocation
import app.context.AppContext
import uilocals.LocalValues
import app.settings.SettingsViewModel
import app.wallpaper.ui.SourcesViewModel
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import app.context.SlotTrace
class CallbackRunner(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val contentState = first as State<*>
                val listState = second as ListState
                val content = contentState.value as ActionResolver
                // A new provider and key map are built on every call, with the key map taken over
                // the list state's nearest range.
                val keyIndexMap = KeyIndexMap(
                    listState.scrollPosition.nearestRange.value as IntRange,
                    content
                )
                LazyItemProvider(
                    listState,
                    content,
                    keyIndexMap
                )
            }
            1 -> {
                val composer = (first as AppContext).composer
                val table = composer.slotTable
                val enabled = composer.traceEnabled
                // The result stays empty when tracing is off or when no group holds the object.
                var frames: Collection<Any?> = emptyList()
                if (enabled) {
                    var location: SlotLocation? = null
                    val reader = table.openReader()
                    var group = 0
                    try {
                        // Find the first group whose key or slots hold the target object
                        search@ while (group < table.groupsSize) {
                            // A group matches through its object key first and then through any of
                            // its own slots, and a WrappedSlot matches when the object sits inside
                            // it.
                            if (reader.hasObjectKey(group)) {
                                val key = reader.objectKey(group)
                                if (key === second || (key as? WrappedSlot)?.inner === second) {
                                    location = SlotLocation(group, null)
                                    break
                                }
                            }
                            val groups = reader.groups
                            val slotStart = SlotMath.slotStart(groups, group)
                            val next = group + 1
                            // The groups array is read with a stride of five. This group's slots
                            // end where the next group's slots start, or at the end of all slots
                            // for the last group.
                            val slotCount =
                                (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - slotStart
                            var slot = 0
                            while (slot < slotCount) {
                                val value = reader.slotAt(group, slot)
                                if (value === second || (value as? WrappedSlot)?.inner === second) {
                                    location = SlotLocation(group, slot)
                                    break@search
                                }
                                slot++
                            }
                            group = next
                        }
                    } finally {
                        // Readers are closed in finally blocks, so a failed search or trace still
                        // releases the slot table.
                        reader.close()
                    }

                    if (location != null) {
                        val locationGroup = location.group
                        val locationSlot = location.slot
                        if (composer.traceEnabled) {
                            val traceReader = table.openReader()
                            try {
                                frames = SlotTrace.frames(traceReader, locationGroup, locationSlot)
                            } finally {
                                traceReader.close()
                            }
                        }
                        // The composer's parent trace comes first, followed by the frames found
                        // here.
                        frames = composer.parentTrace() + frames
                    }
                }
                frames
            }
            2 -> {
                val context = first as Context
                val onDone = second as () -> Any?
                ContextHelpers.launch(context, IntentFactory.create(context))
                // onDone runs only after launch returns, and is skipped if launching throws.
                onDone()
                Unit
            }
            3 -> {
                val registry = first as SaveableStateRegistry
                val holder = second as SaveableStateHolder
                // The holder starts with no restored state, since the map passed in is empty.
                SaveableItemHolder(
                    registry,
                    emptyMap(),
                    holder
                )
            }
            4 -> {
                val feedback = first as HapticFeedback
                val viewModel = second as MainViewModel
                feedback.performHapticFeedback(HapticFeedbackType.LongPress)
                viewModel.refresh()
                Unit
            }
            5 -> {
                val link = first as String?
                val opener = second as UriHandler
                // A null link does nothing, and any exception thrown by openUri is caught and
                // dropped, so no error leaves this action.
                if (link != null) {
                    try {
                        opener.openUri(link)
                    } catch (e: Exception) {
                    }
                }
                Unit
            }
            6 -> {
                val onTimeSelected = first as (LocalTime) -> Unit
                val clockState = second as TimePickerState
                // TimePickerState reports the hour on a 24-hour scale, so hour 14 and minute 5
                // give 14:05.
                val time = LocalTime.of(clockState.hour, clockState.minute)
                onTimeSelected(time)
                Unit
            }
            7 -> {
                val viewModel = first as SettingsViewModel
                val option = second as ApplyTo
                viewModel.applyToState.value = option
                Unit
            }
            8 -> {
                val state = first as State<*>
                val onSelect = second as (Any?) -> Any?
                val value = state.value as WallpaperMetadata?
                if (value != null) {
                    // onSelect runs only while the state holds metadata; a null value is ignored.
                    onSelect(value)
                }
                Unit
            }
            9 -> {
                val viewModel = first as SourcesViewModel
                val onDone = second as () -> Any?
                val tracker = Tracker(6, onDone)
                // Work started in viewModelScope is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch(
                    block = androidx.lifecycle.k0(viewModel, tracker, null, 10) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
                Unit
            }
            // Passing false pops this entry and every entry above it without saving their state.
            10 -> {
                (first as NavigatorState).pop(second as NavBackStackEntry, false)
                Unit
            }
            11 -> {
                val viewModel = first as SettingsViewModel
                val visible = second as MutableState<Boolean>
                val scope = viewModel.viewModelScope
                // Read for its side effect of initialising the dispatcher holder
                val defaultDispatcher = Dispatchers.Default
                // The job runs on Dispatchers.IO, and visible is cleared right away without
                // waiting for the job to finish.
                scope.launch(
                    Dispatchers.IO,
                    block = SettingsViewModelAction(viewModel, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
                visible.value = false
                Unit
            }
            12 -> {
                val liveData = first as androidx.lifecycle.b0_2
                val observer = second as Observer<*>
                androidx.lifecycle.b0_2.a("removeObserver")
                val wrapper = liveData.b.b(observer) as androidx.lifecycle.a0_2?
                if (wrapper != null) {
                    wrapper.a(false)
                }
                Unit
            }
            13 -> {
                val key = first as SnackbarData
                val fadeState = second as FadeState
                // Nothing changes while this snackbar is still the current key. Otherwise its
                // entries are removed, and the scope is invalidated when it has an owner.
                if (key != fadeState.currentKey) {
                    fadeState.items.removeAll(SharedPredicate(key, 24))
                    val scope = fadeState.scope
                    if (scope != null) {
                        val owner = scope.owner
                        if (owner != null) {
                            owner.invalidate(scope, null)
                        }
                    }
                }
                Unit
            }
            14 -> {
                val watcher = first as AccessibilityWatcher
                val manager = second as AccessibilityManager
                // The touch and services listeners are removed only when the watcher holds them,
                // and the services one only on API 33 or later.
                manager.removeAccessibilityStateChangeListener(watcher)
                val touchListener = watcher.touchListener
                if (touchListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchListener)
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = watcher.servicesListener
                    if (servicesListener != null) {
                        Api33Helper.removeServicesListener(manager, ListenerCasts.toServicesListener(servicesListener))
                    }
                }
                Unit
            }
            15 -> {
                val set = first as PackedSet
                val owner = second as CompositionOwner
                val elements = set.elements
                val metadata = set.metadata
                // lastIndex excludes the final metadata word, so an array of three words scans
                // indices 0 and 1.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var word = metadata[i]
                        // Each metadata word describes eight slots; skip words without a full slot
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for every word before lastIndex and 7 for the word at
                            // lastIndex, so the scan returns after that word.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A byte below 128 marks a full slot, and its element sits at
                                // eight times the word index plus the byte position.
                                if ((word and 0xffL) < 128L) {
                                    owner.recordWrite(elements[(i shl 3) + j])
                                }
                                // Shifting by a byte moves the next slot's metadata into the low
                                // eight bits.
                                word = word shr 8
                            }
                            if (count != 8) {
                                return Unit
                            }
                        }
                        if (i == lastIndex) {
                            return Unit
                        }
                        i++
                    }
                }
                Unit
            }
            16 -> {
                (first as SignalChannel).offer(second)
                Unit
            }
            17 -> {
                val node = first as BackgroundNode
                val drawScope = second as DrawScopeImpl
                // The outline is rebuilt from the shape at the canvas's current size and layout
                // direction, with the draw scope also passed as the density.
                node.outline = node.shape.createOutline(
                    drawScope.canvasScope.size(),
                    drawScope.layoutDirection,
                    drawScope
                )
                Unit
            }
            else -> {
                (first as Ref.ObjectRef<Any?>).element = (second as CompositionLocalConsumerModifierNode).currentValueOf(
                    LocalValues.current
                )
                Unit
            }
        }
    }
}
