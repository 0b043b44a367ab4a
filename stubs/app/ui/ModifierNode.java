package ui;

import node.LayoutCoordinates;

/** Stand-in for Compose's Modifier.Node as the focus copy reads it: attached (active) and its coordinator. */
public abstract class ModifierNode {
    public boolean active;
    public LayoutCoordinates coordinator;
}
