/*
 * Corner size fixed in dp: it ignores the shape size, converts using the density alone, and is
 * compared by its dp amount.
 */
package app.shape;

import androidx.compose.ui.unit.Density;
import app.unit.Dp;

public final class DpCornerSize implements CornerSize {
   public final float size;

   public DpCornerSize(final float size) {
      this.size = size;
   }

   @Override
   public final float toPixels(final long shapeSize, final Density density) {
      // For example, 4 dp at density 2.5 gives 10 px, whatever the shape size.
      return this.size * density.getDensity();
   }

   @Override
   public final boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof DpCornerSize
            ? Dp.areEqual(this.size, ((DpCornerSize)other).size)
            : false;
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.size);
   }

   @Override
   public final String toString() {
      return "CornerSize(size = " + this.size + ".dp)";
   }
}
