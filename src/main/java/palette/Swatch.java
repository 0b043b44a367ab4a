/*
 * Wraps an androidx palette swatch and copies its colour and pixel population into final fields
 * once, when it is constructed.
 */
package palette;

/** androidx.palette.graphics.Palette.Swatch with its colour readable as a field. */
public final class Swatch {
    public final androidx.palette.graphics.Palette.Swatch swatch;
    public final int rgb;
    public final int population;

    public Swatch(androidx.palette.graphics.Palette.Swatch swatch) {
        this.swatch = swatch;
        this.rgb = swatch.getRgb();
        this.population = swatch.getPopulation();
    }
}
