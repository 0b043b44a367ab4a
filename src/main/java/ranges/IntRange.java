package ranges;

/** kotlin.ranges.IntRange under the name the callers use. */
public final class IntRange extends IntProgression {
    public IntRange(kotlin.ranges.IntRange range) {
        super(range);
    }

    /** The step must be 1, as for kotlin.ranges.IntRange. */
    public IntRange(int start, int endInclusive, int step) {
        super(new kotlin.ranges.IntRange(start, endInclusive));
    }
}
