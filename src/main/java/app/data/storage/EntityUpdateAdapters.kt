/*
 * Builds UPDATE statements for user preferences or wallpaper history, chosen by kindId, and binds
 * an entity's fields into them the same way the insert adapter does. Each statement rewrites every
 * column of the row whose id equals the entity's id, so the id is bound twice: once in SET and
 * once in WHERE. The dao must be the DAO type that matches kindId for the converter casts to
 * succeed.
 */
package app.data.storage

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import me.eldevia.vanderwaals.data.entity.UserPreferences
import me.eldevia.vanderwaals.data.entity.WallpaperHistory

/**
 * Update adapter for user preferences ([kindId] 0) and wallpaper history (any other value).
 * [dao] supplies the type converters of the chosen entity.
 */
class EntityUpdateAdapters(
    val dao: Any?,
    val kindId: Int
) : EntityDeleteOrUpdateAdapter<Any?>() {

    /**
     * OR ABORT makes a constraint violation undo this statement's changes and raise an error. When
     * no row has the id, nothing is changed.
     */
    private val format: String
        get() = when (kindId) {
            0 -> "UPDATE OR ABORT `user_preferences` SET `id` = ?,`mode` = ?,`preferenceVector` = ?,`originalEmbedding` = ?,`momentumVector` = ?,`likedWallpaperIds` = ?,`dislikedWallpaperIds` = ?,`feedbackCount` = ?,`epsilon` = ?,`lastUpdated` = ? WHERE `id` = ?"
            else -> "UPDATE OR ABORT `wallpaper_history` SET `id` = ?,`wallpaperId` = ?,`appliedAt` = ?,`removedAt` = ?,`userFeedback` = ?,`downloadedToStorage` = ?,`feedbackContext` = ? WHERE `id` = ?"
        }

    /**
     * Positions follow the SET list in order, and the final ? is the WHERE id: position 11 for
     * preferences and 8 for history.
     */
    override fun bind(
        statement: SQLiteStatement,
        entity: Any?
    ) {
        when (kindId) {
            0 -> {
                val preferences = entity as UserPreferences
                statement.bindLong(1, preferences.id.toLong())
                statement.bindText(2, preferences.mode)
                statement.bindText(3, (dao as PreferencesDao).converters().fromFloatArray(preferences.preferenceVector))
                statement.bindText(4, (dao as PreferencesDao).converters().fromFloatArray(preferences.originalEmbedding))
                statement.bindText(5, (dao as PreferencesDao).converters().fromFloatArray(preferences.momentumVector))
                statement.bindText(6, (dao as PreferencesDao).converters().fromStringList(preferences.likedWallpaperIds))
                statement.bindText(7, (dao as PreferencesDao).converters().fromStringList(preferences.dislikedWallpaperIds))
                statement.bindLong(8, preferences.feedbackCount.toLong())
                statement.bindDouble(9, preferences.epsilon.toDouble())
                statement.bindLong(10, preferences.lastUpdated)
                // Binding the same id for WHERE as for SET keeps the row's key unchanged. For
                // example, id 1 fills positions 1 and 11 with 1 and touches only row 1.
                statement.bindLong(11, preferences.id.toLong())
            }
            else -> {
                val item = entity as WallpaperHistory
                statement.bindLong(1, item.id.toLong())
                statement.bindText(2, item.wallpaperId)
                statement.bindLong(3, item.appliedAt)
                val removedAt = item.removedAt
                if (removedAt == null) statement.bindNull(4) else statement.bindLong(4, removedAt)
                val userFeedback = item.userFeedback
                if (userFeedback == null) statement.bindNull(5) else statement.bindText(5, userFeedback)
                // The boolean is stored as 1 or 0, matching the insert path.
                statement.bindLong(6, if (item.downloadedToStorage) 1L else 0L)
                val feedbackContext = item.feedbackContext
                val converters = (dao as (HistoryDao)).converters()
                val fromFeedbackContext = converters.fromFeedbackContext(feedbackContext)
                if (fromFeedbackContext == null) statement.bindNull(7) else statement.bindText(7, fromFeedbackContext)
                statement.bindLong(8, item.id.toLong())
            }
        }
    }

    override fun createQuery(): String = format
}
