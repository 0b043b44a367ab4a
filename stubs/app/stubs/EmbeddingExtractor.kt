package stubs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import kotlin.math.sqrt

/**
 * Stand-in for the image embedding model, which the project does not hold: the catalog's
 * embeddings have [SIZE] floats, and this returns a vector of that size computed from the image's
 * pixels (the luminance of a 24 x 24 thumbnail, centred and scaled to unit length). Its vectors
 * are not comparable with the model's; it lets the upload path run.
 */
class EmbeddingExtractor(private val context: Context) {

    fun extractEmbedding(uri: Uri): Result<FloatArray> = runCatching {
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: error("Cannot decode $uri")
        try {
            extractEmbedding(bitmap)
        } finally {
            bitmap.recycle()
        }
    }

    fun extractEmbedding(bitmap: Bitmap): FloatArray {
        val thumb = Bitmap.createScaledBitmap(bitmap, SIDE, SIDE, true)
        val vector = FloatArray(SIZE)
        for (y in 0 until SIDE) {
            for (x in 0 until SIDE) {
                val pixel = thumb.getPixel(x, y)
                vector[y * SIDE + x] =
                    (0.299f * Color.red(pixel) + 0.587f * Color.green(pixel) + 0.114f * Color.blue(pixel)) / 255f
            }
        }
        if (thumb !== bitmap) thumb.recycle()
        val mean = vector.average().toFloat()
        for (i in vector.indices) vector[i] -= mean
        val norm = sqrt(vector.fold(0f) { acc, v -> acc + v * v })
        if (norm > 0f) for (i in vector.indices) vector[i] /= norm
        return vector
    }

    companion object {
        const val SIDE = 24
        const val SIZE = SIDE * SIDE
    }
}
