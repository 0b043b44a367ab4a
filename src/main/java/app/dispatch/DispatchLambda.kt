/*
 * Packs many one-argument callbacks into a single function class. The integer `kind` picked at
 * construction selects which branch `invoke` runs, and `target` holds the one captured object that
 * branch casts and uses. The branches cancel futures, collect alignment lines, copy graphics-layer
 * settings, draw with an optional clip, call semantics setters, walk drag-and-drop node trees and
 * convert a color. Each branch casts `target` and `input` to the types it expects, so a mismatched
 * kind and target fails with a ClassCastException only when invoked. Branches that walk a node
 * tree return a TraverseDescendantsAction to steer the traversal.
 */
package app.dispatch

import android.content.res.Configuration
import android.content.res.Resources
import android.os.CancellationSignal

import graphics.ShadowGraphicsLayerElement

import anim.TransitionState
import androidx.compose.animation.core.AnimationVector4D
import awaiting.PendingResume

import channels.SignalChannel

import checks.Preconditions

import kotlin.collections.MutableCollection
import androidx.compose.ui.graphics.colorspace.ColorSpace
import colorspace.ColorSpaces

import dnd.DropTargetNode

import drawing.DrawTarget

import effects.DisposeAction

import java.util.concurrent.Future
import graphics.ColorFactory
import graphics.ColorValue
import graphics.LayerElement
import graphics.LayerProps

import java.io.IOException

import kotlin.jvm.internal.Lambda
import dnd.r_2

import layers.LayerNode

import androidx.compose.ui.layout.AlignmentLine
import links.Link

import model.Element

import node.LineOwner
import node.LineTracker
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import node.Traversals

import platform.ChangeSignal
import platform.DrawOwner
import platform.NodeDescriptions
import platform.ViewAttachment

import pointer.PointerHandler
import pointer.PointerInput

import props.KindValue
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import props.PropSetters

import render.DrawState

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import storage.DiskStore

import androidx.collection.IntObjectMap
import support.Holder

import kotlin.jvm.functions.Function0
/**
 * The arity given to Lambda is 1, matching the single input of invoke; kind is not range-checked,
 * so any value other than 0 to 26 runs the last branch.
 */
class DispatchLambda(val target: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Ignores holder and dropNode and builds a kind-9 visitor whose target is ref.
     */
    constructor(holder: Holder, dropNode: DropTargetNode, ref: r_2) : this(ref, 9)

    /**
     * The result type depends on the branch: Unit, a Boolean, a looked-up value, a String, a
     * DisposeAction, a ColorValue or a traversal action.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> run {
            (target as Future<*>).cancel(false)
            Unit
        }
        // For a placed owner, it relayouts first if its lines are dirty, so the values read next
        // are current. It then records each of the owner's own lines against its coordinator.
        1 -> run {
            val owner = input as LineOwner
            val tracker = target as LineTracker
            if (owner.isPlaced()) {
                if (owner.lines().dirty) owner.relayout()
                for (entry in owner.lines().lineValues.entries) {
                    LineTracker.addLine(tracker, entry.key as AlignmentLine, (entry.value as Number).toInt(), owner.coordinator())
                }
                // Walk the wrapped coordinators up to the tracker's own owner
                var coord = owner.coordinator().wrapped!!
                while (coord != (tracker.owner as LineOwner).coordinator()) {
                    for (line in tracker.linesOf(coord).keys) {
                        LineTracker.addLine(tracker, line as AlignmentLine, tracker.positionOf(coord, line), coord)
                    }
                    coord = coord.wrapped!!
                }
            }
            Unit
        }
        // Returns true whatever add reports, including when a set already holds the element.
        2 -> run {
            val msg = input as Element
            (target as MutableCollection<Any?>).add(msg)
            true
        }
        3 -> run {
            // Yields null when the map has no entry for the node's id.
            val propNode = input as SemanticsNode
            (target as IntObjectMap<*>).get(propNode.id)
        }
        4 -> run {
            val propNode = input as SemanticsNode
            NodeDescriptions.describe(propNode, target as Resources)
        }
        5 -> run {
            // Stores a copy made with the Configuration copy constructor, so later changes to the
            // passed object do not leak into the state.
            val configuration = input as Configuration
            (target as MutableState<Any?>).value = Configuration(configuration)
            Unit
        }
        // Only builds the DisposeAction from the attachment and returns it; nothing is disposed
        // here.
        6 -> run { DisposeAction(target as ViewAttachment, 3) }
        7 -> run {
            // The compare-and-set lets only the first caller since the flag was last false offer a
            // signal. Further changes are folded into that one pending signal.
            if (ChangeSignal.pending.compareAndSet(false, true)) (target as SignalChannel).offer(Unit)
            Unit
        }
        // Draws nothing when the owner has no drawBlock; otherwise it hands the block the current
        // surface and layer.
        8 -> run {
            val scope = input as DrawTarget
            val owner = target as DrawOwner
            val surface = scope.drawState().surface()
            val block = owner.drawBlock
            if (block != null) {
                block.invoke(surface, scope.drawState().layer as LayerNode)
            }
            Unit
        }
        // Attached nodes must start a session with no self reference; the check fails through
        // Preconditions otherwise. Detached nodes have their whole subtree skipped.
        9 -> run {
            val dropNode = input as DropTargetNode
            if (dropNode.attached) {
                if (dropNode.selfTarget != null) {
                    Preconditions.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                }
                dropNode.selfTarget = null
                val ref = target as r_2
                ref.d = ref.d
                TraverseDescendantsAction.ContinueTraversal
            } else {
                TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
        }
        // Clears session state recursively. For an attached node with a self target, a fresh
        // visitor with the same target is applied to that child and, if it continues, to the
        // child's descendants. The node's own references are cleared afterwards.
        10 -> run {
            val dropNode = input as DropTargetNode
            if (dropNode.node.attached) {
                val child = dropNode.selfTarget
                if (child != null) {
                    val visitor = DispatchLambda(target, 10)
                    if (visitor(child) == TraverseDescendantsAction.ContinueTraversal) {
                        Traversals.visitDescendants(child, visitor)
                    }
                }
                dropNode.selfTarget = null
                dropNode.activeChild = null
                TraverseDescendantsAction.ContinueTraversal
            } else {
                TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
        }
        // Elevation is scaled by density, for example a = 4 at density 2.5 gives 10.
        11 -> run {
            val layerProps = input as LayerProps
            val element = target as ShadowGraphicsLayerElement
            val elevation = element.a
            layerProps.setElevation(layerProps.density() * elevation)
            layerProps.setShape(element.b)
            layerProps.setClip(element.c)
            layerProps.setAmbientColor(element.d)
            layerProps.setSpotColor(element.e)
            Unit
        }
        12 -> run {
            // A null throwable means normal completion, so only a failure cancels the signal.
            if (input as Throwable? != null) {
                (target as CancellationSignal).cancel()
            }
            Unit
        }
        13 -> run {
            (target as DiskStore).hasJournalErrors = true
            Unit
        }
        14 -> run {
            PropSetters.setKind(input as SemanticsPropertyReceiver, (target as KindValue).value)
            Unit
        }
        15 -> run {
            PropSetters.setLabel(input as SemanticsPropertyReceiver, target as String)
            Unit
        }
        16 -> run {
            (input as MutableList<Any?>).add((target as Function0<*>).invoke() as Float)
            true
        }
        // Copies every layer setting from the element, and always resets the render effect to
        // null.
        17 -> run {
            val layerProps = input as LayerProps
            val src = target as LayerElement
            layerProps.setScaleX(src.scaleX)
            layerProps.setScaleY(src.scaleY)
            layerProps.setAlpha(src.alpha)
            layerProps.setElevation(src.elevation)
            // Direct field updates mark their bit in the change flags
            val distance = src.cameraDistance
            if (layerProps.cameraDistance != distance) {
                // Only a real change sets the bit; for example flags 0x1 become 0x801, while an
                // equal distance leaves the flags untouched.
                layerProps.changedFlags = layerProps.changedFlags or 0x800
                layerProps.cameraDistance = distance
            }
            layerProps.setTransformOrigin(src.transformOrigin)
            layerProps.setShape(src.shape)
            layerProps.setClip(src.clip)
            layerProps.setRenderEffect(null)
            layerProps.setAmbientColor(src.ambientColor)
            layerProps.setSpotColor(src.spotColor)
            val strategy = src.compositingStrategy
            if (layerProps.compositingStrategy != strategy) {
                layerProps.changedFlags = layerProps.changedFlags or 0x80000
                layerProps.compositingStrategy = strategy
            }
            Unit
        }
        18 -> run {
            val scope = input as DrawTarget
            val layer = target as LayerNode
            val clip = layer.clipPath
            // The clip path is used only when clipping is enabled, the outline is valid and a path
            // exists; otherwise the content is drawn unclipped.
            if (layer.clipEnabled && layer.outlineValid && clip != null) {
                val state = scope.drawState()
                val previousSize = state.size()
                // Saving before clipping lets the finally block undo the clip and restore the size
                // even if drawContent throws.
                state.surface().save()
                try {
                    ((state.parent as Link).target as DrawState).surface().clip(clip)
                    layer.drawContent(scope)
                } finally {
                    state.surface().restore()
                    state.setSize(previousSize)
                }
            } else {
                layer.drawContent(scope)
            }
            Unit
        }
        // Kinds 19 to 21 render an element as text and show "(this)" when it is the target itself,
        // which avoids endless recursion when a container prints itself.
        19 -> run { if (input !== target) input.toString() else "(this)" }
        20 -> run { if (input !== target) input.toString() else "(this)" }
        21 -> run { if (input !== target) input.toString() else "(this)" }
        22 -> run {
            val event = input as PointerInput
            val handler = target as PointerHandler
            // The handler sees the event first, then the optional onEvent callback.
            handler.handle(event)
            val callback = handler.onEvent
            if (callback != null) {
                callback.invoke(event)
            }
            Unit
        }
        23 -> run { input == target }
        24 -> run {
            input as AnimationVector4D
            // Components are clamped to their ranges before building the color
            val sr = input.v2.coerceIn(0f, 1f)
            val cxr = input.v3.coerceIn(-0.5f, 0.5f)
            val cyr = input.v4.coerceIn(-0.5f, 0.5f)
            val az = input.v1.coerceIn(0f, 1f)
            // The color is built in ColorSpaces.intermediate and then converted to the target
            // color space.
            val converted = ColorValue.convert(ColorFactory.create(sr, cxr, cyr, az, ColorSpaces.intermediate), target as ColorSpace)
            ColorValue(converted)
        }
        // True while the input differs from the transition's current target value.
        25 -> run { input != (target as TransitionState<*>).targetState.value }
        26 -> run {
            (input as LayerProps).setAlpha(((target as State<*>).value as Number).toFloat())
            Unit
        }
        else -> run {
            // Cancels any pending continuation with the throwable and then drops it; the safe call
            // makes a repeat invocation a no-op.
            val msg = input as Throwable
            with(target as PendingResume) {
                continuation?.cancel(msg)
                continuation = null
            }
            Unit
        }
    }
}
