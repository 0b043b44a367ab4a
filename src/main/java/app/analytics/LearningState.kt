package app.analytics

import androidx.compose.ui.graphics.Color

/** Expertise levels in the order LevelSummary reads their ordinals (1 = Novice … 5 = Master). */
enum class ExpertiseLevel { NONE, NOVICE, APPRENTICE, PRO, EXPERT, MASTER }

/**
 * What the learning screen's cards read, taken from the analytics [UiState]: the feedback counts,
 * whether learning runs and a profile exists, and one insight per category (in the order loaded).
 * The state holds no expertise level, score or suggestions, so those cards stay hidden.
 */
data class LearningState(
    val interactionCount: Int,
    val isLearningEnabled: Boolean,
    val hasProfile: Boolean,
    val insights: List<SmartInsight>,
    val expertiseLevel: ExpertiseLevel = ExpertiseLevel.NONE,
    val score: Int = 0,
    val scoreColor: Color = Color.Unspecified,
    val scoreLabel: String = "",
    val suggestions: List<String> = emptyList(),
) {
    constructor(state: UiState) : this(
        interactionCount = state.feedbackCount,
        isLearningEnabled = state.isLearningActive,
        hasProfile = state.hasPreferences,
        insights = state.categoryInsights.map {
            SmartInsight(
                type = if (it.preferenceStrength < 0f) InsightType.WARNING else InsightType.SUCCESS,
                title = "${it.emoji} ${it.displayName}",
                description = "${it.likeCount} likes, ${it.dislikeCount} dislikes",
                actionable = false,
                actionText = null,
            )
        },
    )
}
