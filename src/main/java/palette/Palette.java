package palette;

import android.graphics.Bitmap;

/** Forwards to androidx.palette.graphics.Palette. */
public final class Palette {
    public final androidx.palette.graphics.Palette palette;

    public Palette(androidx.palette.graphics.Palette palette) {
        this.palette = palette;
    }

    /** Generates the palette synchronously, so call it off the main thread. */
    public static Palette from(Bitmap bitmap) {
        return new Palette(androidx.palette.graphics.Palette.from(bitmap).generate());
    }

    public Swatch getSwatch(SwatchType type) {
        androidx.palette.graphics.Palette.Swatch swatch = palette.getSwatchForTarget(type.target);
        return swatch != null ? new Swatch(swatch) : null;
    }
}
