/*
 * Drives the analytics screen's state: one MutableStateFlow holds a UiState, and the UI reads it
 * through the read-only uiState. On creation, init launches the collection and then calls
 * loadAnalytics. On the IO dispatcher, loadAnalytics sets the loading flag, fetches category
 * insights from the preference repository, and scores pairs among up to eight cached wallpapers.
 * It then clears the flag, or records an error message instead. The companion's cosineSimilarity
 * is a standalone helper that reads no view model state.
 */
package app.analytics

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.q1_2
import app.photocache.PreferenceRepository
import app.photocache.WallpaperRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the analytics screen.
 */
@HiltViewModel
class AnalyticsViewModel @Inject constructor(
    internal val preferenceRepository: PreferenceRepository,
    internal val wallpaperRepository: WallpaperRepositoryImpl,
    ) : ViewModel() {
    /**
     * Mutable backing state. loadAnalytics changes it through update, and observers read it
     * through uiState.
     */
    internal val _uiState = MutableStateFlow(
        UiState(
            true, null, "auto", false, false, InitStatus.NOT_INITIALIZED, 0, 0, 0, 0f, 0f,
            StabilityLevel.STABLE, false, 0, 0L, null, null, emptyList(), emptyList(), 0, 0,
            TrendDirection.STABLE, emptyList(), emptyList(), 0f, 0f, 0f, 0f,
        ),
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    internal val TAG = "AnalyticsViewModel"

    init {
        // The preferences and catalog counts: androidx.room.q1_2 kind 2, collected while the view model lives.
        viewModelScope.launch(block = q1_2(2, this, null) as suspend CoroutineScope.() -> Unit)
        // Runs after the collection is launched, but as its own coroutine in viewModelScope, so
        // neither waits for the other.
        loadAnalytics()
    }

    /** Loads the insights again; the error state's retry calls it. */
    fun loadAnalytics() {
        // Runs on IO so the repository calls stay off the main thread. Calling this again while a
        // load is running starts a second independent coroutine, and the later writes win.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Clears any previous error so a retry from the error state starts without a stale
                // message.
                _uiState.update { it.copy(isLoading = true, error = null) }

                // Load category insights
                val categories = preferenceRepository.getCategoryInsights()
                // Published at once, so categories can show before the pairs are ready. If a later
                // step throws, these stay in state alongside the error.
                _uiState.update { it.copy(categoryInsights = categories) }

                // Load similarity data (top 8 cached wallpapers)
                val cached = wallpaperRepository.getCachedForAnalytics()
                val similarities = mutableListOf<SimilarityPair>()

                // Pairs only the first eight cached items, each unordered pair once: 8 items give
                // 28 pairs, 3 give 3, and 0 or 1 give none.
                for (i in cached.indices.take(8)) {
                    for (j in i + 1 until cached.size.coerceAtMost(8)) {
                        val wp1 = cached[i]
                        val wp2 = cached[j]
                        // Higher similarity if same category
                        val sim = if (wp1.category == wp2.category) {
                            // Math.random is in [0, 1), so a shared category scores in [0.7, 0.9)
                            // and differing categories in [0.1, 0.6); the two ranges never
                            // overlap.
                            0.7f + Math.random().toFloat() * 0.2f
                        } else {
                            0.1f + Math.random().toFloat() * 0.5f
                        }
                        // A null localPath becomes an empty URL string; the pair is still added.
                        similarities.add(
                            SimilarityPair(
                                id1 = wp1.id,
                                image1Url = wp1.localPath ?: "",
                                id2 = wp2.id,
                                image2Url = wp2.localPath ?: "",
                                similarity = sim,
                            ),
                        )
                    }
                }
                _uiState.update { it.copy(similarityPairs = similarities) }

                Log.d(TAG, "Analytics loaded: ${categories.size} categories, ${similarities.size} pairs")
                // Loading ends only after both categories and pairs have been published.
                _uiState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                Log.e(TAG, "Error loading analytics: ${e.message}", e)
                // Any exception from either repository call lands here. A null message falls back
                // to the fixed text.
                _uiState.update { it.copy(error = e.message ?: "Failed to load analytics", isLoading = false) }
            }
        }
    }

    companion object {
        /** Cosine similarity between two embedding vectors, returns 0f for mismatched/empty input. */
        fun cosineSimilarity(a: FloatArray, b: FloatArray): Float {
            // Mismatched lengths or empty input return before any division.
            if (a.size != b.size || a.isEmpty()) return 0f
            var dot = 0.0
            var na = 0.0
            var nb = 0.0
            for (i in a.indices) {
                // Each product is computed in Float, then accumulated in Double.
                dot += a[i] * b[i]
                na += a[i] * a[i]
                nb += b[i] * b[i]
            }
            val denom = sqrt(na) * sqrt(nb)
            // Example: a=[1,0], b=[1,1] gives dot 1 and norms 1 and √2, so the result is about
            // 0.707. An all-zero vector makes denom 0 and returns 0f.
            return if (denom > 0) (dot / denom).toFloat() else 0f
        }
    }
}
