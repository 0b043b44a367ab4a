package app.drawing;

/** Stand-in for Compose's CanvasDrawScope as the drag-shadow copy uses it: its draw parameters (drawContext). */
public class CanvasDrawScope {
    public final DrawContext drawContext = new DrawContext();
}
