package app.data.storage

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import me.eldevia.vanderwaals.data.entity.Converters
import me.eldevia.vanderwaals.data.entity.WallpaperHistory

/**
 * DAO of wallpaper_history. Inserts and updates go through [WallpaperHistoryInsert] and
 * [FeedbackUpdate], reads through [HistoryQuery].
 */
@Suppress("UNCHECKED_CAST")
class HistoryDao(@JvmField val database: RoomDatabase) {
    private val converters = lazy(ConvertersProvider(database, 1))

    @JvmField
    val insertAdapter = EntityInsertAdapters(this, 1)

    @JvmField
    val updateAdapter = EntityUpdateAdapters(this, 1)

    fun converters(): Converters = converters.value

    /** Returns the row id, or -1 when nothing was written. */
    suspend fun insert(history: WallpaperHistory): Long =
        performSuspending(database, false, true, WallpaperHistoryInsert(this, history, 1)) as Long

    suspend fun update(history: WallpaperHistory) {
        performSuspending(database, false, true, WallpaperHistoryInsert(this, history, 0))
    }

    suspend fun updateFeedback(historyId: Long, userFeedback: String, feedbackContext: String?) {
        performSuspending(database, false, true, FeedbackUpdate(historyId, userFeedback, feedbackContext))
    }

    /** Sets removedAt of the row with [historyId]; an unknown id changes nothing. */
    suspend fun updateTimestamp(historyId: Long, removedAt: Long) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE wallpaper_history SET removedAt = ? WHERE id = ?").use { statement ->
                statement.bindLong(1, removedAt)
                statement.bindLong(2, historyId)
                statement.step()
            }
        }
    }

    suspend fun getLastHistoryEntry(): WallpaperHistory? =
        performSuspending(database, true, false, HistoryQuery(this, 2)) as WallpaperHistory?

    suspend fun getById(historyId: Long): WallpaperHistory? =
        performSuspending(database, true, false, HistoryQuery(this, 1, historyId)) as WallpaperHistory?

    suspend fun getAll(): List<WallpaperHistory> =
        performSuspending(database, true, false, HistoryQuery(this, 0)) as List<WallpaperHistory>

    /** Every row, latest applied first, emitted again on each change of the table. */
    fun observeRecent(): Flow<List<WallpaperHistory>> =
        createFlow(database, false, arrayOf("wallpaper_history"), HistoryQuery(this, 0)) as Flow<List<WallpaperHistory>>

    /** The history screen's name for [observeRecent]. */
    fun connection(): Flow<List<WallpaperHistory>> = observeRecent()
}
