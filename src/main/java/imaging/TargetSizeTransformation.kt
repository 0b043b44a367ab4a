/*
 * A Glide bitmap transformation that center-crops each loaded image to the fixed pixel size given
 * at construction. The disk cache key, equals and hashCode are all built from the same two
 * numbers, so crops for different sizes are cached apart.
 */
package imaging

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Crops the loaded image to fill [widthPx] × [heightPx] (the screen the wallpaper is shown on). */
class TargetSizeTransformation(private val widthPx: Int, private val heightPx: Int) : BitmapTransformation() {
    /**
     * outWidth and outHeight from Glide are ignored: a 1080 by 2400 instance always crops to 1080
     * by 2400.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.centerCrop(pool, toTransform, widthPx, heightPx)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("imaging.TargetSizeTransformation($widthPx,$heightPx)".toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is TargetSizeTransformation && other.widthPx == widthPx && other.heightPx == heightPx

    /**
     * For example, 1080 by 2400 gives 31 * 1080 + 2400 = 35880.
     */
    override fun hashCode(): Int = 31 * widthPx + heightPx
}
