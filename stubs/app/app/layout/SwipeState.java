package app.layout;

/** Stand-in for a second Compose offset node with the same placement fields as DragState. */
public abstract class SwipeState {
    public float offsetX;
    public float offsetY;
    public boolean relative;
}
