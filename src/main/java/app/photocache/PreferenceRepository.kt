package app.photocache

import app.analytics.CategoryInsight
import kotlinx.coroutines.flow.Flow
import me.eldevia.vanderwaals.data.entity.UserPreferences

/**
 * The learned user preferences (preference vector, momentum, liked and disliked ids, epsilon) and
 * the per-category insights built from the category rows. [photocache.UserPreferenceRepository]
 * is the implementation the DI graph builds.
 */
interface PreferenceRepository {
    suspend fun getUserPreferences(): UserPreferences?

    fun observeUserPreferences(): Flow<UserPreferences?>

    /** Inserts or replaces the single preferences row. */
    suspend fun saveUserPreferences(preferences: UserPreferences)

    /** Updates the stored preferences row; use [saveUserPreferences] when none exists yet. */
    suspend fun updateUserPreferences(preferences: UserPreferences)

    /** One insight per category that has any like or dislike, strongest first. */
    suspend fun getCategoryInsights(): List<CategoryInsight>
}
