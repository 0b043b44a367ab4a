package app.drawing;

import androidx.compose.ui.unit.LayoutDirection;

import app.graphics.GraphicsCanvas;
import app.unit.Density;

/** Stand-in for CanvasDrawScope's internal DrawParams: density, layout direction, canvas and packed size. */
public final class DrawContext {
    public Density density;
    public LayoutDirection layoutDirection;
    public GraphicsCanvas canvas;
    public long size;
}
