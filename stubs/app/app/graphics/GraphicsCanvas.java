package app.graphics;

/** Stand-in for Compose's graphics Canvas as the drag-shadow copy holds it. */
public interface GraphicsCanvas {
}
