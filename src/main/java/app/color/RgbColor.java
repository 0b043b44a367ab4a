/*
 * Immutable integer RGB triple with value-based equals, hashCode and toString; the constructor
 * stores each channel as given, so values outside 0 to 255, such as 300 or -1, are kept unclamped.
 */
package app.color;

/**
 * Color represented in RGB space
 */
public final class RgbColor {
    public final int red;
    public final int green;
    public final int blue;

    public RgbColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public final String toString() {
        return "RgbColor(r=" + this.red + ", g=" + this.green + ", b=" + this.blue + ")";
    }

    public final int hashCode() {
        // Combines red's hash times 31 with green through DataClassHelper.hashInt, then adds
        // blue's hash.
        return Integer.hashCode(this.blue) + app.dispatch.DataClassHelper.hashInt(this.green, Integer.hashCode(this.red) * 31, 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RgbColor)) {
            return false;
        }
        RgbColor rgbColor = (RgbColor) obj;
        return this.red == rgbColor.red && this.green == rgbColor.green && this.blue == rgbColor.blue;
    }
}
