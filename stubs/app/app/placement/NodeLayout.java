package app.placement;

/** Stand-in for Compose's Placeable.PlacementScope with roundToPx (toPx) of its density. */
public abstract class NodeLayout {
    public abstract int toPx(float dp);

    public abstract void place(Anchor placeable, int x, int y, float zIndex);

    public abstract void placeRelative(Anchor placeable, int x, int y);

    public static void placeRelative(NodeLayout layout, Anchor placeable, int x, int y) {
        layout.placeRelative(placeable, x, y);
    }
}
