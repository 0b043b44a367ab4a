/*
 * Immutable per-region record of a brightness level, a contrast level and an integer edge count,
 * with value-based equals, hashCode and toString. Nothing bounds the values, so a negative
 * edgeCount is stored as given.
 */
package app.color;

public final class RegionStats {
    public final float brightness;
    public final float contrast;
    public final int edgeCount;


    public RegionStats(float brightness, float contrast, int edgeCount) {
        this.brightness = brightness;
        this.contrast = contrast;
        this.edgeCount = edgeCount;
    }
    public final String toString() {
        return "RegionStats(brightness=" + this.brightness + ", contrast=" + this.contrast + ", edgeCount=" + this.edgeCount + ")";
    }

    public final int hashCode() {
        return Integer.hashCode(this.edgeCount) + app.dispatch.DataClassHelper.hashFloat(this.contrast, Float.hashCode(this.brightness) * 31, 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionStats)) {
            return false;
        }
        RegionStats regionStats = (RegionStats) obj;
        // The two floats use Float.compare, so NaN matches NaN, while edgeCount is compared with
        // plain ==.
        return Float.compare(this.brightness, regionStats.brightness) == 0 && Float.compare(this.contrast, regionStats.contrast) == 0 && this.edgeCount == regionStats.edgeCount;
    }
}
