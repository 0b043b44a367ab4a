/*
 * Immutable pair of a centre hue and a range width, compared and hashed by value; neither float is
 * checked or normalised.
 */
package app.color;

public final class HueRange {
    public final float centerHue;
    public final float rangeWidth;

    public HueRange(float centerHue, float rangeWidth) {
        this.centerHue = centerHue;
        this.rangeWidth = rangeWidth;
    }
    public final String toString() {
        return "HueRange(centerHue=" + this.centerHue + ", rangeWidth=" + this.rangeWidth + ")";
    }

    public final int hashCode() {
        // Only centerHue is multiplied by 31, so swapping the two values, e.g. (10, 30) versus
        // (30, 10), gives a different hash.
        return Float.hashCode(this.rangeWidth) + (Float.hashCode(this.centerHue) * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HueRange)) {
            return false;
        }
        HueRange hueRange = (HueRange) obj;
        return Float.compare(this.centerHue, hueRange.centerHue) == 0 && Float.compare(this.rangeWidth, hueRange.rangeWidth) == 0;
    }
}
