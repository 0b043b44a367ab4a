package app.data.schema

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/**
 * Runs database work inside one Room transaction.
 */
object DatabaseOperation {
    /** Runs [block] in a write transaction; a throw rolls back what it wrote. */
    @JvmStatic
    suspend fun <R> runInTransaction(database: RoomDatabase, block: suspend () -> R): R =
        database.withTransaction(block)
}
