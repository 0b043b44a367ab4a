/*
 * Moves preference reads onto the IO dispatcher and hands observation straight through as the
 * DAO's flow. Saves and updates each call the function returned by writePreferences or
 * replacePreferences inside one Room transaction. getCategoryInsights turns each category's like
 * and dislike counts into a signed strength and drops categories with no reactions. It puts the
 * strongest opinions first, whether liked or disliked. Display names and emoji are derived from
 * the category string alone.
 */
package photocache

import androidx.room.withTransaction
import app.analytics.CategoryInsight
import app.data.storage.BookmarkDao
import app.photocache.PreferenceRepository
import app.photocache.replacePreferences
import app.photocache.writePreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import me.eldevia.vanderwaals.data.VanderwaalsDatabase
import me.eldevia.vanderwaals.data.entity.UserPreferences
import kotlin.math.abs

/**
 * Room-backed [PreferenceRepository]: the single user_preferences row through [userPreferencesDao],
 * written in transactions, and category insights from the category_preferences table.
 */
class UserPreferenceRepository(
    val userPreferencesDao: BookmarkDao,
    private val database: VanderwaalsDatabase,
) : PreferenceRepository {

    override suspend fun getUserPreferences(): UserPreferences? =
        withContext(Dispatchers.IO) { userPreferencesDao.getUserPreferences() }

    override fun observeUserPreferences(): Flow<UserPreferences?> = userPreferencesDao.observeUserPreferences()

    override suspend fun saveUserPreferences(preferences: UserPreferences) {
        withContext(Dispatchers.IO) {
            // The helper gets this repository and returns a block, which is invoked inside
            // withTransaction so that its reads and writes commit or roll back together.
            database.withTransaction { writePreferences(this@UserPreferenceRepository, preferences)() }
        }
    }

    override suspend fun updateUserPreferences(preferences: UserPreferences) {
        withContext(Dispatchers.IO) {
            database.withTransaction { replacePreferences(this@UserPreferenceRepository, preferences)() }
        }
    }

    override suspend fun getCategoryInsights(): List<CategoryInsight> = withContext(Dispatchers.IO) {
        // Rows with zero likes and zero dislikes are filtered out first, so the divisor below is
        // never 0; for example, 3 likes and 1 dislike give (3 - 1) / 4 = 0.5.
        database.categoryDao().getAll()
            .filter { it.likes + it.dislikes > 0 }
            .map { row ->
                // -1 when every reaction was a dislike, 1 when every one was a like.
                val strength = (row.likes - row.dislikes).toFloat() / (row.likes + row.dislikes)
                // After mapping, the list is sorted by absolute strength, so a category at -0.8
                // comes before one at 0.5; the sort is stable, so ties keep the DAO's order.
                CategoryInsight(
                    category = row.category,
                    likeCount = row.likes,
                    dislikeCount = row.dislikes,
                    preferenceStrength = strength,
                    displayName = displayName(row.category),
                    emoji = emojiFor(row.category),
                )
            }
            .sortedByDescending { abs(it.preferenceStrength) }
    }

    /**
     * displayName splits on '_', '-' and ' ' and drops empty pieces, so "sea--view" becomes "Sea
     * View"; a name made only of separators, such as "__", is returned unchanged.
     */
    private companion object {
        /** "city_lights" becomes "City Lights". */
        fun displayName(category: String): String =
            category.split('_', '-', ' ')
                .filter { it.isNotEmpty() }
                .joinToString(" ") { word -> word.replaceFirstChar { it.uppercaseChar() } }
                .ifEmpty { category }

        /**
         * Matching is by substring in the table's order, and the first hit wins: "dark_forest"
         * hits "dark" before "forest" and gets 🌑. A category with no hit gets 🖼️.
         */
        fun emojiFor(category: String): String {
            val key = category.lowercase()
            return CATEGORY_EMOJI.entries.firstOrNull { key.contains(it.key) }?.value ?: "🖼️"
        }

        /**
         * linkedMapOf keeps insertion order, which sets the precedence used by emojiFor; several
         * keys share an emoji, such as "sea" and "ocean".
         */
        val CATEGORY_EMOJI = linkedMapOf(
            "nature" to "🌿", "landscape" to "🏞️", "mountain" to "⛰️", "ocean" to "🌊",
            "sea" to "🌊", "beach" to "🏖️", "space" to "🌌", "city" to "🏙️", "urban" to "🏙️",
            "architecture" to "🏛️", "abstract" to "🎨", "art" to "🎨", "anime" to "✨",
            "animal" to "🐾", "minimal" to "⚪", "dark" to "🌑", "forest" to "🌲", "flower" to "🌸",
            "car" to "🚗", "game" to "🎮", "sky" to "☁️", "sunset" to "🌅",
        )
    }
}
