package app.hash;

/** One step of a generated hashCode over a long: (accumulated + value's hash) * multiplier. */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(long value, int accumulated, int multiplier) {
        return (accumulated + Long.hashCode(value)) * multiplier;
    }
}
