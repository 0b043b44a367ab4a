package node;

import ui.ModifierNode;

/** Stand-in for Compose's requireLayoutCoordinates over a node. */
public final class NodeKt {
    public static LayoutCoordinates coordinator(ModifierNode node) {
        return node.coordinator;
    }
}
