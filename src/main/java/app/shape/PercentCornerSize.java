/*
 * Corner size given as a percentage of the shape, checked at construction to lie in [0, 100] and
 * compared by value.
 */
package app.shape;

import app.concurrent.Preconditions;
import app.geometry.Sizes;
import androidx.compose.ui.unit.Density;

public final class PercentCornerSize implements CornerSize {
   public final float percent;

   public PercentCornerSize(final float percent) {
      this.percent = percent;
      // The field is set before the range is checked; out-of-range values are reported through
      // Preconditions.fail.
      if (percent < 0.0F || percent > 100.0F) {
         Preconditions.fail("The percent should be in the range of [0, 100]");
      }
   }

   @Override
   public final float toPixels(final long shapeSize, final Density density) {
      // Scales whatever Sizes.minDimension returns for the packed size: if that is 200 px, 25
      // percent yields 50 px. The density is unused.
      return Sizes.minDimension(shapeSize) * (this.percent / 100.0F);
   }

   @Override
   public final boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else {
         // Float.compare treats 0.0 and -0.0 as different, which matches Float.hashCode.
         return !(other instanceof PercentCornerSize)
            ? false
            : Float.compare(
                  this.percent, ((PercentCornerSize)other).percent
               )
               == 0;
      }
   }

   @Override
   public final int hashCode() {
      return java.lang.Float.hashCode(this.percent);
   }

   @Override
   public final String toString() {
      return "CornerSize(size = " + this.percent + "%)";
   }
}
