package color

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

/**
 * Decodes images from content URIs and files at a reduced size, for colour and composition
 * analysis, which samples pixels and does not need the full resolution.
 */
class ColorSource(private val context: Context) {

    /** The bitmap at [uri] with its longer side at most about [maxDimension]; null when unreadable. */
    fun loadBitmap(uri: Uri, maxDimension: Int = DEFAULT_MAX_DIMENSION): Bitmap? = runCatching {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize(bounds, maxDimension) }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }.getOrNull()

    /** The bitmap in [file] with its longer side at most about [maxDimension]; null when unreadable. */
    fun loadBitmap(file: File, maxDimension: Int = DEFAULT_MAX_DIMENSION): Bitmap? {
        if (!file.exists()) return null
        return runCatching {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.absolutePath, bounds)
            val options = BitmapFactory.Options().apply { inSampleSize = sampleSize(bounds, maxDimension) }
            BitmapFactory.decodeFile(file.absolutePath, options)
        }.getOrNull()
    }

    companion object {
        const val DEFAULT_MAX_DIMENSION = 512

        /** Largest power of two that keeps the longer side at or above [maxDimension]. */
        fun sampleSize(bounds: BitmapFactory.Options, maxDimension: Int): Int {
            val longer = maxOf(bounds.outWidth, bounds.outHeight)
            var sample = 1
            while (longer / (sample * 2) >= maxDimension) sample *= 2
            return sample
        }
    }
}
