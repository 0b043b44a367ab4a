/*
 * Bundles several callbacks that capture three values each into one function type: the primary
 * constructor stores the three captures and an id, and invoke casts them for that id and usually
 * combines them with the argument. Branches 0, 1, 2, 3 and 5 register or add something and then
 * return a PaintHolder or CleanupTask built from the same captures; the other branches update
 * state cells, animation state or nested scroll. The secondary constructor builds id 7 from scroll
 * pieces and does not keep its setup argument. Any id outside 0 to 7 runs the drag-end velocity
 * calculation.
 */
package app.callbacks

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.LifecycleOwner
import animation.AnimationUtil
import animation.FrameScope
import animation.ProgressState
import animation.ScrollHolder
import assertions.Assertions
import app.core.lifecycle.CleanupTask
import app.core.lifecycle.RetryingBackCallback
import app.core.lifecycle.StateBackCallback
import coroutines.ScrollScopeHolder
import app.navigation.compose.DialogNavigator
import geometry.Bounds
import geometry.VelocityResult
import gestures.DragConstants
import gestures.DragNode
import app.scroll.ScrollConsumer
import gestures.ScrollConsumerHolder
import gestures.ScrollFling
import gestures.ScrollSetup
import layout.Coordinates
import layout.LayoutUtil
import node.NodeUtil
import observers.EventObserver
import pointer.DragEvent
import pointer.NodeHolder
import pointer.PointerHolder
import runtime.StateCell
import units.PackedVector
import units.ScrollOffset
import util.DragHelper
import util.PackedVelocity
import util.ValueUtil
import velocity.DragHolder
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CancellationException

/**
 * first, second and third are captured values whose types depend on id.
 */
class SwitchCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val id: Int
) : (Any?) -> Any? {

    /**
     * Stores consumer, scrollHolder and lambda as the three captures with id 7; setup is not kept.
     */
    constructor(
        consumer: ScrollConsumerHolder,
        setup: ScrollSetup,
        scrollHolder: ScrollScopeHolder,
        lambda: ScrollConsumer
    ) : this(consumer, scrollHolder, lambda, 7)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(argument: Any?): Any? {
        when (id) {
            0 -> {
                val lambdaHolder = first as LambdaHolder
                val key = second
                val collectable = third as CollectableFlow

                val registries = lambdaHolder.registries
                // A repeated key fails with IllegalArgumentException before any state changes;
                // otherwise any saved state for the key is dropped and the flow is registered
                // under it.
                require(!registries.contains(key)) { "Key $key was used multiple times " }
                lambdaHolder.savedStates.remove(key)
                registries.set(key, collectable)

                return PaintHolder(lambdaHolder, key, collectable, 0)
            }

            1 -> {
                val scope = first as OnBackPressedDispatcher
                val owner = second as LifecycleOwner
                val callback = third as StateBackCallback

                // Adds the callback tied to the owner's lifecycle, then returns a CleanupTask
                // built from the same callback.
                scope.addCallback(owner, callback)
                return CleanupTask(callback, 1)
            }

            2 -> {
                val scope = first as OnBackPressedDispatcher
                val owner = second as LifecycleOwner
                val callback = third as RetryingBackCallback

                scope.addCallback(owner, callback)
                return CleanupTask(callback, 2)
            }

            3 -> {
                val list = first as SnapshotStateList<Any?>
                val entry = second as NavBackStackEntry
                val navigator = third as DialogNavigator
                // The entry is added to the observable list before a PaintHolder capturing
                // navigator, entry and list is returned.
                list.add(entry)

                return PaintHolder(navigator, entry, list, 1)
            }

            4 -> {
                val scrollValueState = first as StateCell
                val availableVelocity = second as StateCell
                val velocityState = third as StateCell
                val input = argument as Coordinates

                val parent = input.parent()
                // Without a parent the size is 0L.
                val size = if (parent != null) ValueUtil.toSize(parent.size()) else 0L
                scrollValueState.value = ScrollOffset(size)
                availableVelocity.value = LayoutUtil.bounds(input)
                // Reads back the bounds just stored to derive the offset written to velocityState.
                val offset = (availableVelocity.value as Bounds).offset()
                velocityState.value = VelocityResult(offset)

                return Unit
            }

            5 -> {
                val owner = first as LifecycleOwner
                val walkProcessor = second as (Any?) -> Any?
                val flow = third as () -> Any?

                val callback = EventObserver(walkProcessor, 2)
                // The observer is added right away; the returned PaintHolder captures flow, owner
                // and that same observer.
                owner.lifecycle.addObserver(callback)
                return PaintHolder(flow, owner, callback, 2)
            }

            6 -> {
                val scroll = first as ScrollHolder
                val scrollState = second as ProgressState
                val valueChanged = third as Ref.BooleanRef
                val frame = argument as FrameScope

                // Copies the frame's values into the scroll's state before clamping.
                AnimationUtil.syncState(frame, scroll.state)
                val current = frame.valueState
                val newValue = ScrollHolder.clamp(scroll, current.value)

                // The value was clamped, so the animation stops at the bound
                if (newValue != current.value) {
                    // Both states are set to the clamped value, the frame is marked not running,
                    // its cancel handler is invoked, and the caller's flag is set so it can tell
                    // that the bound was hit.
                    scroll.state.valueState.value = newValue
                    scrollState.valueState.value = newValue
                    frame.runningState.value = false

                    frame.onCancel.invoke()
                    valueChanged.element = true
                }

                return Unit
            }

            7 -> {
                val consumer = first as ScrollConsumerHolder
                val scrollHolder = second as ScrollScopeHolder
                val lambda = third as ScrollConsumer
                val delta = argument as Float

                // The sign flips unless reverseDirection is set, so a delta of 5f goes on as -5f.
                val multiplier = if (consumer.reverseDirection) 1f else -1f
                val logic = consumer.scrollLogic
                val nextOffset =
                    logic.toOffset(logic.reverse(multiplier * delta))
                val childLogic = lambda.scrollState
                val nextChildOffset =
                    logic.reverseOffset(childLogic.performScroll(childLogic.scrollScope, nextOffset, 1))
                val nextConsumedDelta = logic.toFloat(nextChildOffset) * multiplier
                // Consuming less than the requested magnitude cancels the scroll holder with a
                // message naming both values; 3f consumed of 5f cancels, while 5f of 5f does not.
                if (abs(nextConsumedDelta) < abs(delta)) {
                    val cancelMessage = buildString {
                        append("Scroll animation cancelled because scroll was not consumed")
                        append(" ($nextConsumedDelta < $delta)")
                    }

                    val cancel = CancellationException(cancelMessage, null)
                    scrollHolder.cancel(cancel)
                }

                return Unit
            }

            else -> {
                // Drag end: adds the final event to the trackers, computes a velocity by passing
                // the maximum fling velocity to each tracker, resets the trackers and sends a
                // fling if a channel exists.
                val drag = first as DragHolder
                val verticalDragLambda = drag.yTracker
                val horizontalDragLambda = drag.xTracker
                val consumer = second as PointerHolder
                val fling = third as DragNode

                DragHelper.addChange(drag, argument as DragEvent, 0L)

                val velocityTracker = consumer as NodeHolder
                val calculatedVelocity =
                    NodeUtil.layoutNodeOf(velocityTracker).viewConfiguration.maximumFlingVelocity()

                val correctedVelocity = PackedVelocity.pack(calculatedVelocity, calculatedVelocity)

                // Both components come from the same maximum, so this check fails exactly when
                // that maximum is not positive.
                if (!(PackedVector.x(correctedVelocity) > 0f) || !(PackedVector.y(correctedVelocity) > 0f)) {
                    Assertions.illegalArgument(
                        "maximumVelocity should be a positive value. You specified=" +
                                PackedVector.format(correctedVelocity)
                    )
                }

                val velocity = PackedVelocity.pack(
                    horizontalDragLambda.velocity(PackedVector.x(correctedVelocity)),
                    verticalDragLambda.velocity(PackedVector.y(correctedVelocity))
                )

                // Reset both trackers for the next gesture
                horizontalDragLambda.samples.fill(null)
                horizontalDragLambda.index = 0
                verticalDragLambda.samples.fill(null)
                verticalDragLambda.index = 0
                // The accumulated position is zeroed along with the trackers, so the next gesture
                // starts from zero.
                drag.accumulatedPosition = 0L

                val channel = fling.channel
                // With no channel the velocity is computed and then dropped; trySend does not
                // suspend, and a NaN component is sent as 0f.
                if (channel != null) {
                    val defaultValue = DragConstants.DEFAULT
                    channel.trySend(
                        ScrollFling(
                            PackedVelocity.pack(
                                if (PackedVector.x(velocity).isNaN()) 0f else PackedVector.x(velocity),
                                if (!PackedVector.y(velocity).isNaN()) PackedVector.y(velocity) else 0f
                            )
                        )
                    )
                }

                return Unit
            }
        }
    }
}
