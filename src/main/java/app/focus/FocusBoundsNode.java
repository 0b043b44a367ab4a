/*
 * Modifier node that maps a rectangle, supplied by a BoundsProvider relative to other layout
 * coordinates, into this node's coordinate space. computeLocalOffset returns null until the node
 * is active and onPlaced has set attached. It also returns null when the given coordinates are
 * inactive or when the provider yields no rect. Otherwise it translates the rect by the position
 * of those coordinates within this node's coordinator. observeBounds builds a BoundsLambda bound
 * to its arguments and runs a SuspendBlock in a coroutineScope, returning COROUTINE_SUSPENDED if
 * that suspends.
 */
package app.focus;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScopeKt;

import foundation.BoundsLambda;

import geometry.Rect;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import measure.Measurable;

import node.BoundsProvider;
import node.DrawModifierNode;
import node.LayoutCoordinates;
import node.NodeKt;

import observer.ObserverModifierNode;

import scroll.ScrollState;

import ui.ModifierNode;

public final class FocusBoundsNode extends ModifierNode implements ObserverModifierNode, DrawModifierNode {
    public ScrollState cache;
    public boolean attached;

    public static final Rect computeLocalOffset(FocusBoundsNode focusBoundsNode, LayoutCoordinates layoutCoordinates, BoundsProvider boundsProvider) {
        Rect rect;
        if (!focusBoundsNode.active || !focusBoundsNode.attached) {
            return null;
        }
        LayoutCoordinates coordinator = NodeKt.coordinator(focusBoundsNode);
        // Inactive coordinates are treated the same as absent ones, so the result is null.
        if (!layoutCoordinates.getMeta().active) {
            layoutCoordinates = null;
        }
        if (layoutCoordinates == null || (rect = (Rect) boundsProvider.invoke()) == null) {
            return null;
        }
        Rect localBounds = coordinator.localBounds(layoutCoordinates, false);
        float left = localBounds.x;
        float top = localBounds.y;
        // Offset packed as two float bit patterns: x in the high 32 bits, y in the low 32 bits
        long offsetX = Float.floatToRawIntBits(left);
        // Masking the y bits to 32 bits stops a negative top, whose bit pattern has the sign bit
        // set, from sign-extending into the x half. Without the mask, top = -1f would fill the
        // upper 32 bits with ones.
        return rect.translate(Float.floatToRawIntBits(top) & 0xffffffffL | offsetX << 32);
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final Object observeBounds(LayoutCoordinates layoutCoordinates, BoundsProvider boundsProvider, SuspendLambda suspendLambda) {
        BoundsLambda boundsLambda = new BoundsLambda(this, layoutCoordinates, boundsProvider, 1);
        return CoroutineScopeKt.coroutineScope(new SuspendBlock(this, layoutCoordinates, boundsProvider, boundsLambda, null), suspendLambda) == CoroutineSingletons.COROUTINE_SUSPENDED ? CoroutineSingletons.COROUTINE_SUSPENDED : Unit.INSTANCE;
    }

    @Override
    public final void onPlaced(Measurable coordinateProvider) {
        this.attached = true;
    }
}
