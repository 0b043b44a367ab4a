/*
 * Runs as a suspend function object inside a coroutine scope. It moves stats from BusyState to
 * either a search or a FailureState. Loading and analysis run on the IO dispatcher, while
 * embedding extraction runs in the caller's context. The embedding and analysis are stored on the
 * view model before searchSimilar receives both.
 */
package app.wallpaper.ui

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import app.wallpaper.util.BitmapUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.sqrt

/**
 * Loads the uploaded image, extracts its embedding and starts the search with it.
 * Progress and failures are reported through [MatchFinderViewModel.stats].
 */
internal class ProcessImageContinuation(
    private val viewModel: MatchFinderViewModel,
    private val imageUri: Uri,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stats = viewModel.stats
        stats.value = BusyState
        // Declared outside the try so the catch block can recycle whatever bitmap was loaded
        // before an exception.
        var bitmap: Bitmap? = null
        try {
            bitmap = withContext(Dispatchers.IO) { viewModel.loadBitmap(imageUri) }
            if (bitmap == null) {
                stats.value = FailureState("Failed to load image")
                return
            }
            // Extraction works from the URI, not the loaded bitmap. On failure it recycles the
            // bitmap, reports the error message (or a fallback text when the message is null) and
            // leaves without searching.
            val embedding: FloatArray = viewModel.embeddingExtractor.extractEmbedding(imageUri).getOrElse { error ->
                BitmapUtils.recycle(bitmap)
                bitmap = null
                stats.value = FailureState(error.message ?: "Failed to process image")
                return
            }
            viewModel.currentEmbedding.value = embedding
            // Logs the first ten values followed by a ", ...]" marker, and the last five
            // separately. An embedding shorter than ten values is logged whole in both.
            val start = embedding.take(10).joinToString(", ", "[", ", ...]")
            val end = embedding.takeLast(5).joinToString(", ", "[", "]")
            Log.d(
                "UploadWallpaper",
                "Extracted embedding from uploaded image"
            )
            Log.d(
                "UploadWallpaper",
                "Embedding START: $start"
            )
            Log.d(
                "UploadWallpaper",
                "Embedding END: $end"
            )
            // The Euclidean length of the vector. For example, [3, 4] gives sqrt(9 + 16) = 5.0.
            val magnitude = sqrt(embedding.map { it * it }.sum())
            Log.d(
                "UploadWallpaper",
                "Embedding magnitude: $magnitude"
            )
            Log.d(
                "UploadWallpaper",
                "Embedding stats: min=${embedding.minOrNull()}, max=${embedding.maxOrNull()}, avg=${embedding.average()}"
            )
            val analysis = withContext(Dispatchers.IO) { viewModel.analyzeBitmap(bitmap) }
            viewModel.analysisResult.value = analysis
            viewModel.searchSimilar(embedding, analysis)
            BitmapUtils.recycle(bitmap)
            bitmap = null
        } catch (e: Exception) {
            // Covers failures from loading, analysis or search and replaces BusyState with a
            // message built from the exception.
            BitmapUtils.recycle(bitmap)
            stats.value = FailureState("Error loading image: ${e.message}")
        }
    }
}
