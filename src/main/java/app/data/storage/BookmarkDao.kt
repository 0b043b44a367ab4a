package app.data.storage

import kotlinx.coroutines.flow.Flow
import me.eldevia.vanderwaals.data.entity.UserPreferences

/**
 * DAO of user_preferences, which holds the single row with id 1. [PreferencesDao] implements it.
 */
interface BookmarkDao {
    /** The row with id 1, or null before the first insert. */
    suspend fun getUserPreferences(): UserPreferences?

    /** The row with id 1, emitted again on each change of the table. */
    fun observeUserPreferences(): Flow<UserPreferences?>

    /** Inserts the row or replaces the stored one with its id. */
    suspend fun insert(preferences: UserPreferences)

    /** Rewrites the stored row with its id; a missing row is left missing. */
    suspend fun update(preferences: UserPreferences)

    suspend fun hasPreferences(): Boolean
}
