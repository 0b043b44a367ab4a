/*
 * Runs one of three SELECTs on wallpaper_history, picked by kindId, on whatever connection Room
 * passes in, and maps the rows to WallpaperHistory. HistoryDao passes instances both to
 * performSuspending for one-off reads and to createFlow for observeRecent, so invoke can run again
 * on each table change. Kind 0 returns a list, and kinds 1 and 2 return a single entity or null,
 * so the caller's cast must match the kind.
 */
package app.data.storage

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import me.eldevia.vanderwaals.data.entity.WallpaperHistory

/**
 * Reads wallpaper_history on the connection passed to invoke: every row, latest applied first
 * ([kindId] 0), the row with id [historyId] (1, null when absent), or the latest applied row (2,
 * null when the table is empty).
 */
class HistoryQuery(
    val dao: HistoryDao,
    val kindId: Int,
    val historyId: Long = 0L
) : (SQLiteConnection) -> Any? {

    override fun invoke(connection: SQLiteConnection): Any? {
        val sql = when (kindId) {
            0 -> "SELECT * FROM wallpaper_history ORDER BY appliedAt DESC"
            1 -> "SELECT * FROM wallpaper_history WHERE id = ?"
            else -> "SELECT * FROM wallpaper_history ORDER BY appliedAt DESC LIMIT 1"
        }
        val statement = connection.prepare(sql)
        try {
            // Only kind 1 has a placeholder. Kinds 0 and 2 bind nothing and ignore historyId.
            if (kindId == 1) statement.bindLong(1, historyId)
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val wallpaperIdIndex = getColumnIndexOrThrow(statement, "wallpaperId")
            val appliedAtIndex = getColumnIndexOrThrow(statement, "appliedAt")
            val removedAtIndex = getColumnIndexOrThrow(statement, "removedAt")
            val userFeedbackIndex = getColumnIndexOrThrow(statement, "userFeedback")
            val downloadedIndex = getColumnIndexOrThrow(statement, "downloadedToStorage")
            val feedbackContextIndex = getColumnIndexOrThrow(statement, "feedbackContext")
            val rows = ArrayList<WallpaperHistory>()
            while (statement.step()) {
                // removedAt and userFeedback stay null when their column is NULL. The
                // feedbackContext text, or null, is passed to the DAO's converters, which are
                // created on first use.
                rows.add(
                    WallpaperHistory(
                        id = statement.getLong(idIndex),
                        wallpaperId = statement.getText(wallpaperIdIndex),
                        appliedAt = statement.getLong(appliedAtIndex),
                        removedAt = if (statement.isNull(removedAtIndex)) null else statement.getLong(removedAtIndex),
                        userFeedback = if (statement.isNull(userFeedbackIndex)) null else statement.getText(userFeedbackIndex),
                        downloadedToStorage = statement.getLong(downloadedIndex).toInt() != 0,
                        feedbackContext = dao.converters().toFeedbackContext(
                            if (statement.isNull(feedbackContextIndex)) null else statement.getText(feedbackContextIndex)
                        ),
                    )
                )
                // Kinds 1 and 2 need only the first row, and for kind 2 the LIMIT 1 already
                // ensures this.
                if (kindId != 0) break
            }
            // For example, kind 1 with an unknown id collects an empty list and so returns null.
            return if (kindId == 0) rows else rows.firstOrNull()
        } finally {
            // Closed in finally, including on the early break.
            statement.close()
        }
    }
}
