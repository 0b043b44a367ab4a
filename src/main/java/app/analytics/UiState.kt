package app.analytics

/**
 * State of the analytics screen. [AnalyticsViewModel] builds the first value positionally, so the
 * order of the parameters is fixed; loadAnalytics fills [isLoading], [error], [categoryInsights]
 * and [similarityPairs].
 */
data class UiState(
    val isLoading: Boolean,
    val error: String?,
    val mode: String,
    val hasPreferences: Boolean,
    val isLearningActive: Boolean,
    val initStatus: InitStatus,
    val feedbackCount: Int,
    val likedCount: Int,
    val dislikedCount: Int,
    val epsilon: Float,
    val preferenceStrength: Float,
    val stabilityLevel: StabilityLevel,
    val hasMomentum: Boolean,
    val historyCount: Int,
    val lastUpdated: Long,
    val topCategory: String?,
    val lastWallpaperId: String?,
    val categoryInsights: List<CategoryInsight>,
    val similarityPairs: List<SimilarityPair>,
    val totalWallpapers: Int,
    val cachedWallpapers: Int,
    val likeTrend: TrendDirection,
    val recentLikes: List<String>,
    val recentDislikes: List<String>,
    val likeRate: Float,
    val dislikeRate: Float,
    val averageSimilarity: Float,
    val diversity: Float,
)

/** Whether the learned preferences were set up from the starting embeddings yet. */
enum class InitStatus {
    NOT_INITIALIZED,
    INITIALIZED,
}

/** How much the preference vector still moves with new feedback. */
enum class StabilityLevel {
    UNSTABLE,
    SETTLING,
    STABLE,
}

/** Direction the like rate takes over the recent feedback. */
enum class TrendDirection {
    UP,
    DOWN,
    STABLE,
}
