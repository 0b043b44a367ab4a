package collections;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/** Forwards to the kotlin.collections extension functions of the same names. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static double average(Iterable<? extends Number> values) {
        double sum = 0.0;
        int count = 0;
        for (Number value : values) {
            sum += value.doubleValue();
            count++;
        }
        // Like Kotlin's average(), an empty collection gives NaN.
        return count == 0 ? Double.NaN : sum / count;
    }

    public static float sum(Iterable<Float> values) {
        return CollectionsKt.sumOfFloat(values);
    }

    public static List take(Iterable iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
