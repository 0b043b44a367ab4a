package app.database

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/**
 * Observable queries: the flow runs [block] on a reader connection, then again after every change
 * to one of [tableNames].
 */
object QueryFlows {
    @JvmStatic
    fun <R> createFlow(
        db: RoomDatabase,
        inTransaction: Boolean,
        tableNames: Array<String>,
        block: (SQLiteConnection) -> R,
    ): Flow<R> = androidx.room.coroutines.createFlow(db, inTransaction, tableNames, block)
}
