package app.data.schema

import androidx.room.RoomDatabase
import app.data.storage.CategoryDao
import app.data.storage.CompositionDao
import app.data.storage.DownloadQueueDao
import app.data.storage.HistoryDao
import app.data.storage.MetadataDao
import app.data.storage.PreferenceDao
import app.data.storage.PreferencesDao

/**
 * Builds the DAO that VanderwaalsDatabase_Impl's accessor for [index] casts to: metadata (0),
 * history (1), download queue (2), user preferences (3), categories (4), colours (5) and
 * composition (6).
 */
class DaoFactory(private val database: RoomDatabase, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> MetadataDao(database)
        1 -> HistoryDao(database)
        2 -> DownloadQueueDao(database)
        3 -> PreferencesDao(database)
        4 -> CategoryDao(database)
        5 -> PreferenceDao(database)
        6 -> CompositionDao(database)
        else -> throw IllegalArgumentException("No DAO for index $index")
    }
}
