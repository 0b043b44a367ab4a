package app.graphics;

import android.graphics.Canvas;

/** Stand-in for Compose's internal AndroidCanvas: a graphics canvas over a platform Canvas. */
public class AndroidCanvas implements GraphicsCanvas {
    public Canvas internalCanvas;

    public void begin() {
    }

    public void end() {
    }
}
