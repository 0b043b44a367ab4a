package app.store;

/** Stand-in for the cached value a BitmapStore hands back (Coil's MemoryCache.Value); no member is read. */
public interface HistoryItem {
}
