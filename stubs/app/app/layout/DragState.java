package app.layout;

/** Stand-in for Compose foundation's internal OffsetNode: offsets in Dp and whether they follow layout direction. */
public abstract class DragState {
    public float offsetX;
    public float offsetY;
    public boolean relative;
}
