package app.wallpaper.util

import android.graphics.Bitmap

object BitmapUtils {
    /** Frees the pixels of [bitmap] unless it is null or already recycled. */
    @JvmStatic
    fun recycle(bitmap: Bitmap?) {
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }
    }
}
