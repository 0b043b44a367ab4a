package node;

import geometry.Rect;

import ui.ModifierNode;

/** Stand-in for Compose's LayoutCoordinates: whether attached (getMeta().active) and localBoundingBoxOf. */
public abstract class LayoutCoordinates {
    public abstract ModifierNode getMeta();

    public abstract Rect localBounds(LayoutCoordinates source, boolean clipBounds);
}
