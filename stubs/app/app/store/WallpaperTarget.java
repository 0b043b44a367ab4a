package app.store;

/** Stand-in for the key a BitmapStore keeps its bitmaps under (Coil's MemoryCache.Key); no member is read. */
public interface WallpaperTarget {
}
