/*
 * Turns a corner size into pixels, given the packed shape size and a density.
 */
package app.shape;

import androidx.compose.ui.unit.Density;

public interface CornerSize {
   float toPixels(final long shapeSize, final Density density);
}
