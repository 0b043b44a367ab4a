package app.graphics;

import android.graphics.Canvas;

/** Stand-in for Compose's internal EmptyCanvas, the placeholder platform canvas. */
public final class EmptyCanvas {
    public static final Canvas INSTANCE = new Canvas();
}
