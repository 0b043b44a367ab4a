/*
 * Manages the download_queue table. Inserts go through insertAdapter, updates through
 * entityAdapter, and reads through the private read helper, which binds either a wallpaperId or a
 * row limit to the single placeholder of its SQL. Reads use read-only connections without a
 * transaction. Every write, including the raw DELETE, runs on a writable connection inside a
 * transaction.
 */
package app.data.storage

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import me.eldevia.vanderwaals.data.entity.DownloadQueueItem

/**
 * DAO of download_queue, keyed by wallpaperId.
 */
class DownloadQueueDao(@JvmField val db: RoomDatabase) {
    /**
     * Kind 1 of CompositionQueueInsertAdapter is an INSERT OR REPLACE into download_queue. Queuing
     * a wallpaperId again overwrites its row, including downloaded and retryCount.
     */
    @JvmField
    val insertAdapter = CompositionQueueInsertAdapter(1)

    /** Update adapter (UPDATE OR ABORT by wallpaperId). */
    @JvmField
    val entityAdapter = PreferenceUpdateAdapter(1)

    suspend fun insert(item: DownloadQueueItem) {
        performSuspending(db, false, true) { insertAdapter.insert(it, item) }
    }

    suspend fun insertAll(items: List<DownloadQueueItem>) {
        // Every item of the list is written within the same transaction.
        performSuspending(db, false, true) { insertAdapter.insert(it, items) }
    }

    suspend fun update(item: DownloadQueueItem) {
        // The count of changed rows is not returned, so the caller cannot tell whether a row
        // matched the item's wallpaperId.
        performSuspending(db, false, true) { entityAdapter.handle(it, item) }
    }

    /**
     * Null when the wallpaperId is not queued.
     */
    suspend fun getById(wallpaperId: String): DownloadQueueItem? =
        performSuspending(db, true, false) { connection ->
            read(connection, "SELECT * FROM download_queue WHERE wallpaperId = ?", wallpaperId, 1).firstOrNull()
        }

    /** At most [limit] items not downloaded yet, highest priority first. */
    suspend fun getPendingDownloads(limit: Int = 50): List<DownloadQueueItem> =
        performSuspending(db, true, false) { connection ->
            read(connection, "SELECT * FROM download_queue WHERE downloaded = 0 ORDER BY priority DESC LIMIT ?", null, limit)
        }

    suspend fun deleteById(wallpaperId: String) {
        performSuspending(db, false, true) { connection ->
            connection.prepare("DELETE FROM download_queue WHERE wallpaperId = ?").use { statement ->
                statement.bindText(1, wallpaperId)
                // One step executes the DELETE, and an unknown wallpaperId deletes nothing. use
                // closes the statement afterwards.
                statement.step()
            }
        }
    }

    /** Binds [wallpaperId] when given, else [limit], to the single parameter of [sql]. */
    private fun read(connection: SQLiteConnection, sql: String, wallpaperId: String?, limit: Int): List<DownloadQueueItem> {
        val statement = connection.prepare(sql)
        try {
            // For example, getPendingDownloads(10) passes null and 10, so 10 fills the LIMIT.
            // getById passes its id and 1, so the id is bound and the 1 is never used.
            if (wallpaperId != null) statement.bindText(1, wallpaperId) else statement.bindLong(1, limit.toLong())
            val wallpaperIdIndex = getColumnIndexOrThrow(statement, "wallpaperId")
            val priorityIndex = getColumnIndexOrThrow(statement, "priority")
            val downloadedIndex = getColumnIndexOrThrow(statement, "downloaded")
            val retryCountIndex = getColumnIndexOrThrow(statement, "retryCount")
            val rows = ArrayList<DownloadQueueItem>()
            while (statement.step()) {
                // priority is read as a double and narrowed to Float, and downloaded is true for
                // any stored nonzero value.
                rows.add(
                    DownloadQueueItem(
                        wallpaperId = statement.getText(wallpaperIdIndex),
                        priority = statement.getDouble(priorityIndex).toFloat(),
                        downloaded = statement.getLong(downloadedIndex).toInt() != 0,
                        retryCount = statement.getLong(retryCountIndex).toInt(),
                    )
                )
            }
            return rows
        } finally {
            // Closed in finally, so a failed lookup or step still releases the statement.
            statement.close()
        }
    }
}
