/*
 * Stores per-color like, dislike and view counters with Room's connection API. Reads run on
 * read-only connections outside a transaction and map columns by name into ColorPreference. Writes
 * run in a transaction, either through the INSERT OR REPLACE adapter or as single-parameter DELETE
 * statements. The companion's increment helpers first read a color's row and then write back a
 * changed copy or a new row. Each update is therefore two separate database calls rather than one
 * transaction.
 */
package app.data.storage

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import me.eldevia.vanderwaals.data.entity.ColorPreference

/**
 * Stores color preferences and updates their counters.
 */
class PreferenceDao(@JvmField val db: RoomDatabase) {
    /**
     * Kind 1 selects the color_preferences statement, whose OR REPLACE turns an insert of an
     * existing colorHex into an overwrite.
     */
    @JvmField
    val insertAdapter = PreferenceInsertAdapter(1)

    /**
     * Every counter update in the companion ends here, so this is also the update path for
     * existing rows.
     */
    suspend fun insertInternal(preference: ColorPreference) {
        performSuspending(db, false, true) { insertAdapter.insert(it, preference) }
    }

    /**
     * Binds colorHex to the single placeholder and keeps the first row, or null when nothing
     * matches.
     */
    suspend fun getPreference(colorHex: String): ColorPreference? = performSuspending(db, true, false) { connection ->
        read(connection, "SELECT * FROM color_preferences WHERE colorHex = ?", colorHex).firstOrNull()
    }

    /**
     * Passes null because this query has no placeholder to bind.
     */
    suspend fun getAll(): List<ColorPreference> = performSuspending(db, true, false) { connection ->
        read(connection, "SELECT * FROM color_preferences", null)
    }

    /** Colours with net approval, highest (likes - dislikes) first. */
    suspend fun getPreferredColors(): List<ColorPreference> = performSuspending(db, true, false) { connection ->
        read(connection, "SELECT * FROM color_preferences WHERE likes > dislikes ORDER BY (likes - dislikes) DESC", null)
    }

    /** Deletes the colour keyed by [id], which is its colorHex. */
    suspend fun deleteColorById(id: String) = deleteColorHex(id)

    suspend fun deleteColorHex(colorHex: String) {
        execute("DELETE FROM color_preferences WHERE colorHex = ?", colorHex)
    }

    /** Deletes the composition_preferences row with [id]; SQLite compares the text as a number. */
    suspend fun deleteCompositionById(id: String) {
        execute("DELETE FROM composition_preferences WHERE id = ?", id)
    }

    /**
     * Backs both deletes: one text argument is bound to the only placeholder and the statement is
     * stepped once, which suffices for a statement that returns no rows; use closes the statement
     * even when step throws.
     */
    private suspend fun execute(sql: String, argument: String) {
        performSuspending(db, false, true) { connection ->
            connection.prepare(sql).use { statement ->
                statement.bindText(1, argument)
                statement.step()
            }
        }
    }

    private fun read(connection: SQLiteConnection, sql: String, colorHex: String?): List<ColorPreference> {
        val statement = connection.prepare(sql)
        try {
            // Callers pass null exactly when sql has no placeholder, since a non-null value is
            // always bound at index 1.
            if (colorHex != null) statement.bindText(1, colorHex)
            // Indexes are resolved by column name once before the loop, so the column order of
            // SELECT * does not matter; a missing column throws here.
            val colorHexIndex = getColumnIndexOrThrow(statement, "colorHex")
            val likesIndex = getColumnIndexOrThrow(statement, "likes")
            val dislikesIndex = getColumnIndexOrThrow(statement, "dislikes")
            val viewsIndex = getColumnIndexOrThrow(statement, "views")
            val lastShownIndex = getColumnIndexOrThrow(statement, "lastShown")
            val rows = ArrayList<ColorPreference>()
            while (statement.step()) {
                // Counters are read as Long and narrowed with toInt, which keeps only the low 32
                // bits.
                rows.add(
                    ColorPreference(
                        colorHex = statement.getText(colorHexIndex),
                        likes = statement.getLong(likesIndex).toInt(),
                        dislikes = statement.getLong(dislikesIndex).toInt(),
                        views = statement.getLong(viewsIndex).toInt(),
                        lastShown = statement.getLong(lastShownIndex),
                    )
                )
            }
            return rows
        } finally {
            // The finally block closes the statement whether mapping succeeds or throws.
            statement.close()
        }
    }

    companion object {
        /**
         * Increments dislikes for a color, creating entry if needed.
         */
        @JvmStatic
        suspend fun incrementDislikes(dao: PreferenceDao, colorHex: String) {
            val existing = dao.getPreference(colorHex)
            // Example: a row with dislikes 2 and views 5 is written back with dislikes 3, views 6
            // and lastShown set to now, with likes unchanged.
            if (existing != null) {
                dao.insertInternal(
                    existing.copy(
                        dislikes = existing.dislikes + 1,
                        views = existing.views + 1,
                        lastShown = System.currentTimeMillis()
                    )
                )
            } else {
                // A new row starts at dislikes 1 and views 1; likes are left to the
                // ColorPreference default.
                dao.insertInternal(
                    ColorPreference(
                        colorHex = colorHex,
                        dislikes = 1,
                        views = 1,
                        lastShown = System.currentTimeMillis()
                    )
                )
            }
        }

        /**
         * Increments likes for a color, creating entry if needed.
         */
        @JvmStatic
        suspend fun incrementLikes(dao: PreferenceDao, colorHex: String) {
            val existing = dao.getPreference(colorHex)
            // A like also counts as a view, so views rises with every like.
            if (existing != null) {
                dao.insertInternal(
                    existing.copy(
                        likes = existing.likes + 1,
                        views = existing.views + 1,
                        lastShown = System.currentTimeMillis()
                    )
                )
            } else {
                dao.insertInternal(
                    ColorPreference(
                        colorHex = colorHex,
                        likes = 1,
                        views = 1,
                        lastShown = System.currentTimeMillis()
                    )
                )
            }
        }

        /**
         * Increments view count for a color, creating entry if needed.
         */
        @JvmStatic
        suspend fun incrementViews(dao: PreferenceDao, colorHex: String) {
            val existing = dao.getPreference(colorHex)
            // Only views and lastShown change; likes and dislikes are copied as they are.
            if (existing != null) {
                dao.insertInternal(
                    existing.copy(
                        views = existing.views + 1,
                        lastShown = System.currentTimeMillis()
                    )
                )
            } else {
                dao.insertInternal(
                    ColorPreference(
                        colorHex = colorHex,
                        views = 1,
                        lastShown = System.currentTimeMillis()
                    )
                )
            }
        }
    }
}
