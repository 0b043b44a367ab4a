package engagement

import android.content.Context
import android.net.Uri
import app.color.ImageAnalysis
import app.color.ImageColorStats
import app.color.LabColor
import color.ColorSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Colour analysis of images the user picks: loads a scaled-down bitmap through [ColorSource] and
 * measures it with [ImageColorStats].
 */
class ColorChrome(
    private val context: Context,
    private val colorSource: ColorSource,
) {
    private val imageStats = ImageColorStats()

    /** Analysis of the image at [uri]; fails when it cannot be decoded. */
    suspend fun analyze(uri: Uri): Result<ImageAnalysis> = withContext(Dispatchers.Default) {
        runCatching {
            val bitmap = colorSource.loadBitmap(uri) ?: error("Cannot decode $uri")
            try {
                imageStats.analyze(bitmap)
            } finally {
                bitmap.recycle()
            }
        }
    }

    /** The dominant colours of the image at [uri] in Lab, most dominant first. */
    suspend fun dominantColors(uri: Uri): List<LabColor> =
        analyze(uri).getOrNull()?.dominantColors?.filterIsInstance<LabColor>().orEmpty()
}
