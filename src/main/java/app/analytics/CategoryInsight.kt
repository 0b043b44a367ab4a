/*
 * Per-category like and dislike counts, preference strength and display label.
 */
package app.analytics

data class CategoryInsight(
    val category: String,
    val likeCount: Int,
    val dislikeCount: Int,
    val preferenceStrength: Float,
    val displayName: String,
    val emoji: String,
)
