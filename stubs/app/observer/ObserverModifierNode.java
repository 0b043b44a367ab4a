package observer;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import node.BoundsProvider;
import node.LayoutCoordinates;

/** Stand-in for Compose's BringIntoViewParent node contract as app.focus.FocusBoundsNode implements it. */
public interface ObserverModifierNode {
    boolean shouldAutoInvalidate();

    Object observeBounds(LayoutCoordinates layoutCoordinates, BoundsProvider boundsProvider, SuspendLambda continuation);
}
