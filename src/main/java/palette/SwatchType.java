/*
 * Maps each named swatch kind to its androidx.palette Target, which Palette.getSwatch passes to
 * getSwatchForTarget.
 */
package palette;

import androidx.palette.graphics.Target;

/** The six androidx.palette targets. */
public enum SwatchType {
    VIBRANT(Target.VIBRANT),
    DARK_VIBRANT(Target.DARK_VIBRANT),
    LIGHT_VIBRANT(Target.LIGHT_VIBRANT),
    MUTED(Target.MUTED),
    DARK_MUTED(Target.DARK_MUTED),
    LIGHT_MUTED(Target.LIGHT_MUTED);

    public final Target target;

    SwatchType(Target target) {
        this.target = target;
    }
}
