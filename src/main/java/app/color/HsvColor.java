/*
 * Immutable HSV triple with value-based equals, hashCode and toString; the constructor stores the
 * three floats as given, with no range check or wrapping of hue.
 */
package app.color;

/**
 * Color represented in HSV space
 */
public final class HsvColor {
    public final float hue;
    public final float saturation;
    public final float value;

    public HsvColor(float hue, float saturation, float value) {
        this.hue = hue;
        this.saturation = saturation;
        this.value = value;
    }

    public final String toString() {
        return "HsvColor(hue=" + this.hue + ", saturation=" + this.saturation + ", value=" + this.value + ")";
    }

    public final int hashCode() {
        return Float.hashCode(this.value) + app.dispatch.DataClassHelper.hashFloat(this.saturation, Float.hashCode(this.hue) * 31, 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HsvColor)) {
            return false;
        }
        HsvColor hsvColor = (HsvColor) obj;
        // Compares with Float.compare, so a NaN component still equals itself and 0.0f differs
        // from -0.0f; hue 360 and hue 0 count as different colours.
        return Float.compare(this.hue, hsvColor.hue) == 0 && Float.compare(this.saturation, hsvColor.saturation) == 0 && Float.compare(this.value, hsvColor.value) == 0;
    }
}
