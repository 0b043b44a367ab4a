/*
 * Writes one WallpaperHistory on the connection passed to invoke. kindId 0 updates through the
 * DAO's update adapter and returns Unit. Any other value inserts with a statement that the DAO's
 * insert adapter binds, and returns a Long.
 */
package app.data.storage

import androidx.sqlite.SQLiteConnection
import me.eldevia.vanderwaals.data.entity.WallpaperHistory
import androidx.room.util.getTotalChangedRows

class WallpaperHistoryInsert(
    val dao: HistoryDao,
    val wallpaperHistory: WallpaperHistory,
    val kindId: Int
) : (Any?) -> Any? {

    override fun invoke(
        input: Any?
    ): Any {
        return if (kindId == 0) {
            dao.updateAdapter.handle(input as SQLiteConnection, wallpaperHistory)
            Unit
        } else {
            val connection = input as SQLiteConnection
            val insertionAdapter = dao.insertAdapter
            // The adapter's bind fills seven parameters in this column order, so this SQL must
            // keep that order. nullif binds an id of 0 as NULL.
            val statement = connection.prepare("INSERT OR REPLACE INTO `wallpaper_history` (`id`,`wallpaperId`,`appliedAt`,`removedAt`,`userFeedback`,`downloadedToStorage`,`feedbackContext`) VALUES (nullif(?, 0),?,?,?,?,?,?)")

            // use closes the statement before the change count and the rowid are read.
            statement.use {
                insertionAdapter.bind(statement, wallpaperHistory)
                statement.step()
            }

            // -1 when no row was written, otherwise the id of the inserted row
            if (getTotalChangedRows(connection) == 0) {
                -1L
            } else {
                val rowIdStatement = connection.prepare("SELECT last_insert_rowid()")
                rowIdStatement.use {
                    rowIdStatement.step()
                    rowIdStatement.getLong(0)
                }
            }
        }
    }
}
