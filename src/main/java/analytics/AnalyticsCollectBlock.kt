package analytics

import app.analytics.AnalyticsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update
import me.eldevia.vanderwaals.data.entity.UserPreferences

/**
 * The collector of the analytics load (androidx.room.q1_2 kind 2): each combined value, the stored
 * preferences with all wallpaper rows and the cached ones, fills the analytics state's mode,
 * preference and learning flags (learning is active with stored preferences in personalized mode),
 * feedback and wallpaper counts and ends the loading.
 */
class AnalyticsCollectBlock(
    private val kind: Int,
    private val viewModel: AnalyticsViewModel,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val (preferences, wallpapers, cached) = value as Triple<*, *, *>
        val prefs = preferences as UserPreferences?
        viewModel._uiState.update {
            it.copy(
                isLoading = false,
                hasPreferences = prefs != null,
                isLearningActive = prefs?.mode == "personalized",
                mode = prefs?.mode ?: it.mode,
                feedbackCount = prefs?.feedbackCount ?: 0,
                likedCount = prefs?.likedWallpaperIds?.size ?: 0,
                dislikedCount = prefs?.dislikedWallpaperIds?.size ?: 0,
                epsilon = prefs?.epsilon ?: 0f,
                lastUpdated = prefs?.lastUpdated ?: 0L,
                totalWallpapers = (wallpapers as List<*>).size,
                cachedWallpapers = (cached as List<*>).size,
            )
        }
    }
}
