package glide.target;

import android.graphics.drawable.Drawable;

/**
 * Implementers may override nothing, since the only method has a default body.
 */
public interface DrawableCallback {
   // Does nothing unless overridden.
   default void clearDrawable(Drawable drawable) {}
}
