/*
 * Raw Comparator whose mode picks one of three orderings, each casting its arguments to a
 * different element type, so the elements must match the mode or compare throws
 * ClassCastException.
 */
package app.color;

import java.util.Comparator;
import java.util.Map;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class SortOrderComparator implements Comparator {
    public final int mode;

    public SortOrderComparator(int mode) {
        this.mode = mode;
    }


    @Override  // java.util.Comparator
    public final int compare(
            Object obj,
            Object obj2
    ) {
        switch (this.mode) {
            case 0:
                // Descending by entry value
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) obj2).getValue(), (Integer) ((Map.Entry) obj).getValue());
            case 1:
                // Mode 1 orders Pair elements ascending by their Float second value, e.g. 0.2
                // before 0.5.
                return ComparisonsKt.compareValues((Float) ((Pair) obj).getSecond(),
                               (Float) ((Pair) obj2).getSecond()
                );
            default:
                // Any other mode orders UiStateLoaded items descending by score, because the
                // arguments are swapped.
                return ComparisonsKt.compareValues(((UiStateLoaded) obj2).score, ((UiStateLoaded) obj).score);
        }
    }
}
