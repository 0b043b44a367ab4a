package collections;

import java.util.Iterator;

/** kotlin.collections.IntIterator: an iterator over ints without boxing. */
public abstract class IntIterator implements Iterator<Integer> {
    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }
}
