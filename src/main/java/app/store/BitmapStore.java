/*
 * Bitmap store contract keyed by WallpaperTarget: put takes a bitmap and a map, and get returns a
 * HistoryItem.
 */
package app.store;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapStore {
    void trimToSize(int maxSize);

    void put(
            WallpaperTarget wallpaperTarget,
            Bitmap bitmap,
            Map map
    );

    HistoryItem get(WallpaperTarget wallpaperTarget);
}
