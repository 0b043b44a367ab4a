package comparison;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compares by a list of selectors or by a two-argument function, picked by kind at construction.
 */
public final class SelectorComparator implements Comparator {

    public final int kind;
    public final Object delegate;
    public SelectorComparator(Object delegate, int classId) {
        this.kind = classId;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Kind 0 needs delegate to be a Function1 array; any other kind needs a
        // Function2 that returns a Number.
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0:
                // Compares by each selector in turn; the first non-zero result wins.
                Function1[] selectors = (Function1[]) delegate;
                int result = 0;
                for (Function1 selector : selectors) {
                    int diff = ComparisonsKt.compareValues(
                            (Comparable) selector.invoke(o1),
                            (Comparable) selector.invoke(o2)
                    );
                    if (diff != 0) {
                        result = diff;
                        break;
                    }
                }
                // Zero when every selector ties, and also when the array is empty.
                return result;

            default:
                return ((Number) ((Function2) delegate).invoke(o1, o2)).intValue();
        }
    }
}
