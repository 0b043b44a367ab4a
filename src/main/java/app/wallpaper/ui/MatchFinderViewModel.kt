package app.wallpaper.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import app.color.ImageAnalysis
import app.color.ImageColorStats
import app.photocache.WallpaperRepository
import color.ColorSource
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import datastore.prefs.SettingsDataStore
import engagement.ConfigProvider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import stubs.EmbeddingExtractor

/**
 * The upload step of the onboarding: the user picks an image (or a sample style), its embedding
 * and colour analysis are taken, and the catalog wallpapers closest to it become the confirmed
 * matches the confirmation gallery rates.
 */
@HiltViewModel
class MatchFinderViewModel @Inject constructor(
    private val colorSource: ColorSource,
    private val configProvider: ConfigProvider,
    private val imageColorStats: ImageColorStats,
    internal val wallpaperRepository: WallpaperRepository,
    internal val settingsDataStore: SettingsDataStore,
    @ApplicationContext private val context: Context,
) : ViewModel() {
    val embeddingExtractor = EmbeddingExtractor(context)

    /** Progress and outcome of the search; ProcessImageContinuation writes it too. */
    val stats = MutableStateFlow<SearchResult>(NoSearchState)

    /** The embedding matched against: the uploaded image's, or the average of a style's samples. */
    val currentEmbedding = MutableStateFlow<FloatArray?>(null)
    val matchState: StateFlow<FloatArray?> = currentEmbedding.asStateFlow()

    val analysisResult = MutableStateFlow<ImageAnalysis?>(null)

    internal val _confirmedWallpapers = MutableStateFlow<List<WallpaperMetadata>>(emptyList())
    val confirmedWallpapers: StateFlow<List<WallpaperMetadata>> = _confirmedWallpapers.asStateFlow()

    fun loadBitmap(uri: Uri): Bitmap? = colorSource.loadBitmap(uri)

    fun analyzeBitmap(bitmap: Bitmap): ImageAnalysis = imageColorStats.analyze(bitmap)

    /** The closest catalog wallpapers of the enabled sources become the confirmed matches. */
    suspend fun searchSimilar(embedding: FloatArray, analysis: ImageAnalysis?) {
        stats.value = PendingState
        val matches = configProvider.findSimilar(embedding, limit = MAX_MATCHES).map { it.wallpaper }
        Log.d(TAG, "Found ${matches.size} similar wallpapers")
        _confirmedWallpapers.value = matches
        stats.value = if (matches.isEmpty()) {
            FailureState("No similar wallpapers found. Please try another image or wait for the catalog to sync.")
        } else {
            SearchSuccess(matches.size)
        }
    }

    /**
     * Matches against a sample style: the average embedding of up to five random wallpapers of
     * its category from the enabled sources.
     */
    suspend fun selectStyle(style: StyleOption) {
        stats.value = BusyState
        try {
            val sources = settingsDataStore.sourceSettings.first()
            val enabled = buildList {
                if (sources.githubEnabled) add("github")
                if (sources.bingEnabled) add("bing")
            }
            var wallpapers = withContext(Dispatchers.IO) { wallpaperRepository.getMetadataByCategory(style.category).first() }
            if (enabled.isNotEmpty()) {
                wallpapers = wallpapers.filter { it.source.lowercase() in enabled }
            }
            wallpapers = wallpapers.filter { it.embedding.isNotEmpty() }
            if (wallpapers.isEmpty()) {
                stats.value = FailureState(
                    "No '${style.displayName}' wallpapers available from your enabled sources. Please try another style or wait for the catalog to sync."
                )
                return
            }
            val samples = wallpapers.shuffled().take(MAX_SAMPLES)
            val embedding = FloatArray(samples.first().embedding.size)
            for (sample in samples) {
                for (i in embedding.indices) {
                    embedding[i] += sample.embedding.getOrElse(i) { 0f }
                }
            }
            for (i in embedding.indices) {
                embedding[i] /= samples.size.toFloat()
            }
            currentEmbedding.value = embedding
            analysisResult.value = null
            searchSimilar(embedding, null)
        } catch (e: Exception) {
            Log.e(TAG, "Error selecting sample style: ${e.message}")
            stats.value = FailureState("Failed to load '${style.displayName}' samples: ${e.message}")
        }
    }

    private companion object {
        const val TAG = "UploadWallpaper"
        const val MAX_MATCHES = 20
        const val MAX_SAMPLES = 5
    }
}
