/*
 * Turns one of three entity kinds into an INSERT OR REPLACE row. The kindId, fixed at
 * construction, picks both the SQL text that createQuery returns and the branch of bind that fills
 * it, so the two must match column by column. List and vector fields pass through the converters
 * of dao, which must be the DAO type that matches kindId, or the cast fails at the first converted
 * field. The entity passed to bind must be the class that matches kindId, or bind throws a
 * ClassCastException.
 */
package app.data.storage

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import me.eldevia.vanderwaals.data.entity.UserPreferences
import me.eldevia.vanderwaals.data.entity.WallpaperHistory
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata

/**
 * Insert adapter for user preferences ([kindId] 0), wallpaper history (1) and wallpaper
 * metadata (any other value). [dao] supplies the type converters of the chosen entity.
 */
class EntityInsertAdapters(
    val dao: Any?,
    val kindId: Int
) : EntityInsertAdapter<Any>() {

    /**
     * This is recomputed on each read. INSERT OR REPLACE deletes any row that clashes on a unique
     * key and writes the new row in its place.
     */
    private val format: String
        get() = when (kindId) {
            0 -> "INSERT OR REPLACE INTO `user_preferences` (`id`,`mode`,`preferenceVector`,`originalEmbedding`,`momentumVector`,`likedWallpaperIds`,`dislikedWallpaperIds`,`feedbackCount`,`epsilon`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            // nullif binds an id of 0 as NULL, which for an integer primary key lets SQLite assign
            // a fresh id, while a nonzero id replaces the row that has it.
            1 -> "INSERT OR REPLACE INTO `wallpaper_history` (`id`,`wallpaperId`,`appliedAt`,`removedAt`,`userFeedback`,`downloadedToStorage`,`feedbackContext`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `wallpaper_metadata` (`id`,`url`,`thumbnailUrl`,`source`,`category`,`colors`,`brightness`,`contrast`,`embedding`,`resolution`,`attribution`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        }

    /**
     * Parameter positions are 1-based and follow the column order of format, so adding or moving a
     * column means changing both places.
     */
    public override fun bind(statement: SQLiteStatement, entity: Any) {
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
                // epsilon is widened to a double for binding, and the read side narrows it back
                // with toFloat.
                statement.bindDouble(9, preferences.epsilon.toDouble())
                statement.bindLong(10, preferences.lastUpdated)
            }
            1 -> {
                val item = entity as WallpaperHistory
                statement.bindLong(1, item.id.toLong())
                statement.bindText(2, item.wallpaperId)
                statement.bindLong(3, item.appliedAt)
                val removedAt = item.removedAt
                // A null removedAt is stored as SQL NULL rather than 0, so a missing value stays
                // distinct from a timestamp of 0.
                if (removedAt == null) statement.bindNull(4) else statement.bindLong(4, removedAt)
                val userFeedback = item.userFeedback
                if (userFeedback == null) statement.bindNull(5) else statement.bindText(5, userFeedback)
                // The boolean is stored as an integer: true becomes 1 and false becomes 0.
                statement.bindLong(6, if (item.downloadedToStorage) 1L else 0L)
                val feedbackContext = item.feedbackContext
                val converters = (dao as (HistoryDao)).converters()
                // The converter's result, not the raw field, decides between NULL and text, so a
                // null return binds NULL.
                val fromFeedbackContext = converters.fromFeedbackContext(feedbackContext)
                if (fromFeedbackContext == null) statement.bindNull(7) else statement.bindText(7, fromFeedbackContext)
            }
            else -> {
                val metadata = entity as WallpaperMetadata
                // Metadata uses its text id as given, with no nullif, so inserting an id that
                // already exists replaces that row.
                statement.bindText(1, metadata.id)
                statement.bindText(2, metadata.url)
                statement.bindText(3, metadata.thumbnailUrl)
                statement.bindText(4, metadata.source)
                statement.bindText(5, metadata.category)
                statement.bindText(6, (dao as MetadataDao).converters().fromStringList(metadata.colors))
                // brightness and contrast are converted with toLong and bound as integers.
                statement.bindLong(7, metadata.brightness.toLong())
                statement.bindLong(8, metadata.contrast.toLong())
                statement.bindText(9, (dao as MetadataDao).converters().fromFloatArray(metadata.embedding))
                statement.bindText(10, metadata.resolution)
                val attribution = metadata.attribution
                if (attribution == null) statement.bindNull(11) else statement.bindText(11, attribution)
            }
        }
    }

    public override fun createQuery(): String = format
}
