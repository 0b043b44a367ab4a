package app.data.storage

import androidx.room.RoomDatabase
import me.eldevia.vanderwaals.data.entity.ColorPreference
import query.QueryBlock
import tasks.BoundBlock
import util.DatabaseCalls

/**
 * Stores color preferences and updates their counters.
 */
class PreferenceDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val insertAdapter = PreferenceInsertAdapter(1)

    suspend fun insertInternal(preference: ColorPreference) {
        DatabaseCalls.perform(db, BoundBlock(16, this, preference), false, true)
    }

    companion object {
        /**
         * Increments dislikes for a color, creating entry if needed.
         */
        @JvmStatic
        suspend fun incrementDislikes(dao: PreferenceDao, colorHex: String) {
            // The full copy is written back, which relies on INSERT OR REPLACE overwriting the
            // existing entry for this color.
            val existing = DatabaseCalls.perform(dao.db, QueryBlock(colorHex, 8), true, false) as ColorPreference?
            if (existing != null) {
                dao.insertInternal(
                    existing.copy(
                        dislikes = existing.dislikes + 1,
                        views = existing.views + 1,
                        lastShown = System.currentTimeMillis()
                    )
                )
            } else {
                // A new entry starts with dislikes and views at 1, and the fields that are not
                // passed keep their ColorPreference defaults.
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
            val existing = DatabaseCalls.perform(dao.db, QueryBlock(colorHex, 8), true, false) as ColorPreference?
            if (existing != null) {
                // A like also counts as a view. For example, likes 2 and views 5 become likes 3
                // and views 6.
                dao.insertInternal(
                    existing.copy(
                        likes = existing.likes + 1,
                        views = existing.views + 1,
                        lastShown = System.currentTimeMillis()
                    )
                )
            } else {
                // A first like creates the entry with likes and views both at 1.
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
            val existing = DatabaseCalls.perform(dao.db, QueryBlock(colorHex, 8), true, false) as ColorPreference?
            if (existing != null) {
                // Only views and lastShown change here, and likes and dislikes are kept as they
                // are.
                dao.insertInternal(
                    existing.copy(
                        views = existing.views + 1,
                        lastShown = System.currentTimeMillis()
                    )
                )
            } else {
                // lastShown is set in epoch milliseconds from System.currentTimeMillis.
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
