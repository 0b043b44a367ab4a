package app.dispatch;

/**
 * Steps of the data-class hashCode fold: each adds a field's hash to the running value and
 * multiplies by the factor, so hashFloat(b, hashOf(a) * 31, 31) + hashOf(c) hashes (a, b, c).
 */
public final class DataClassHelper {
    private DataClassHelper() {
    }

    public static int hashFloat(float value, int accumulated, int factor) {
        return (accumulated + Float.hashCode(value)) * factor;
    }

    public static int hashInt(int value, int accumulated, int factor) {
        return (accumulated + Integer.hashCode(value)) * factor;
    }
}
