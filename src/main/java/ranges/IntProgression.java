package ranges;

import java.util.Iterator;

/** kotlin.ranges.IntProgression with its bounds readable as fields. */
public class IntProgression implements Iterable<Integer> {
    public final kotlin.ranges.IntProgression progression;
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(kotlin.ranges.IntProgression progression) {
        this.progression = progression;
        this.first = progression.getFirst();
        this.last = progression.getLast();
        this.step = progression.getStep();
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
