package mathutil;

import ranges.IntProgression;
import ranges.IntRange;

/** Forwards to kotlin.ranges.RangesKt. */
public final class MathUtils {
    private MathUtils() {
    }

    public static IntRange until(int start, int end) {
        return new IntRange(kotlin.ranges.RangesKt.until(start, end));
    }

    public static IntProgression step(IntProgression progression, int step) {
        return new IntProgression(kotlin.ranges.RangesKt.step(progression.progression, step));
    }

    public static float coerceIn(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
