package comparison;

import java.util.Comparator;

import app.functions.ReceiverAction;
import app.functions.SuspendAction2;
import app.math.ImageMath;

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
        // Kind 0 needs delegate to be a ReceiverAction array; any other kind needs a
        // SuspendAction2 that returns a Number.
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0:
                // Compares by each selector in turn; the first non-zero result wins.
                ReceiverAction[] selectors = (ReceiverAction[]) delegate;
                int result = 0;
                for (ReceiverAction selector : selectors) {
                    int diff = ImageMath.compareValues(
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
                return ((Number) ((SuspendAction2) delegate).invoke(o1, o2)).intValue();
        }
    }
}
