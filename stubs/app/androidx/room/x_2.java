package androidx.room;

import android.graphics.Bitmap;

import java.util.Map;

import app.store.WallpaperTarget;

/** Stand-in for the weak bitmap cache that entries evicted from the strong one move to (Coil's WeakMemoryCache). */
public interface x_2 {
    void g(WallpaperTarget key, Bitmap bitmap, Map extras, int size);
}
