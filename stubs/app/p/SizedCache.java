package p;

/** Stand-in for the size-bounded LRU map a strong bitmap cache extends: the members it overrides. */
public abstract class SizedCache {
    public final int maxSize;

    public SizedCache(int maxSize) {
        this.maxSize = maxSize;
    }

    public abstract void onEntryRemoved(Object key, Object oldValue, Object newValue);

    public abstract int sizeOf(Object key, Object value);
}
