/*
 * Stores and reads per-category counters in category_preferences through Room's connection API.
 * Both reads go through the private read helper, which maps each result row to a
 * CategoryPreference. The single write hands the entity to entityAdapter. Reads run through
 * performSuspending on a read-only connection with no transaction, and the write runs on a
 * writable connection inside a transaction.
 */
package app.data.storage

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import me.eldevia.vanderwaals.data.entity.CategoryPreference

/**
 * DAO of category_preferences, keyed by category.
 */
class CategoryDao(@JvmField val db: RoomDatabase) {
    /** Insert adapter (INSERT OR REPLACE). */
    @JvmField
    val entityAdapter = PreferenceInsertAdapter(0)

    /**
     * Returns null when no row has this category, and firstOrNull keeps at most the first match.
     */
    suspend fun getPreference(category: String): CategoryPreference? =
        performSuspending(db, true, false) { connection ->
            read(connection, "SELECT * FROM category_preferences WHERE category = ?", category).firstOrNull()
        }

    /** Every category, most recently shown first. */
    suspend fun getAll(): List<CategoryPreference> =
        performSuspending(db, true, false) { connection ->
            read(connection, "SELECT * FROM category_preferences ORDER BY lastShown DESC", null)
        }

    /** Inserts the row or replaces the stored one for its category. */
    suspend fun upsert(preference: CategoryPreference) {
        // Runs on a writable connection inside a transaction, so the insert is not mixed with
        // other writes.
        performSuspending(db, false, true) { entityAdapter.insert(it, preference) }
    }

    /**
     * A null category means the SQL has no placeholder, as in getAll, and a non-null one is bound
     * to placeholder 1.
     */
    private fun read(connection: SQLiteConnection, sql: String, category: String?): List<CategoryPreference> {
        val statement = connection.prepare(sql)
        try {
            if (category != null) statement.bindText(1, category)
            // Columns are looked up by name, so the column order of SELECT * does not matter, and
            // a missing column throws instead of reading the wrong value.
            val categoryIndex = getColumnIndexOrThrow(statement, "category")
            val likesIndex = getColumnIndexOrThrow(statement, "likes")
            val dislikesIndex = getColumnIndexOrThrow(statement, "dislikes")
            val viewsIndex = getColumnIndexOrThrow(statement, "views")
            val lastShownIndex = getColumnIndexOrThrow(statement, "lastShown")
            val rows = ArrayList<CategoryPreference>()
            while (statement.step()) {
                // The counters come back as Long and are narrowed with toInt, and the stored
                // lastShown column fills the entity's lastSeen field.
                rows.add(
                    CategoryPreference(
                        category = statement.getText(categoryIndex),
                        likes = statement.getLong(likesIndex).toInt(),
                        dislikes = statement.getLong(dislikesIndex).toInt(),
                        views = statement.getLong(viewsIndex).toInt(),
                        lastSeen = statement.getLong(lastShownIndex),
                    )
                )
            }
            return rows
        } finally {
            // Runs in finally so the prepared statement is released even when a column lookup or
            // step throws.
            statement.close()
        }
    }
}
