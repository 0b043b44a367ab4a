/*
 * Immutable three-float colour in Lab components, compared and hashed by value; no range is
 * enforced on any component.
 */
package app.color;

public final class LabColor {
    public final float lightness;
    public final float aComponent;
    public final float bComponent;

    /**
     * Parameters a and b land in aComponent and bComponent; toString prints them back under the
     * short labels l, a and b.
     */
    public LabColor(float lightness, float a, float b) {
        this.lightness = lightness;
        aComponent = a;
        bComponent = b;
    }


    public final String toString() {
        return "LabColor(l=" + this.lightness + ", a=" + this.aComponent + ", b=" + this.bComponent + ")";
    }

    public final int hashCode() {
        return Float.hashCode(this.bComponent) + app.dispatch.DataClassHelper.hashFloat(this.aComponent, Float.hashCode(this.lightness) * 31, 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LabColor)) {
            return false;
        }
        LabColor labColor = (LabColor) obj;
        // Float.compare makes NaN components equal to themselves and keeps 0.0f apart from -0.0f.
        return Float.compare(this.lightness, labColor.lightness) == 0 && Float.compare(this.aComponent, labColor.aComponent) == 0 && Float.compare(this.bComponent, labColor.bComponent) == 0;
    }
}
