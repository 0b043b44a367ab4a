package app.db

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of a [ConnectionFlow] (Room's query flow, a map over the invalidation flow): each
 * invalidation runs [block] on a read connection, in a transaction when [inTransaction] is set,
 * and passes its result on.
 */
class SlotState(
    val collector: FlowCollector<Any?>,
    val database: RoomDatabase,
    val inTransaction: Boolean,
    val block: (SQLiteConnection) -> Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(performSuspending(database, true, inTransaction, block))
    }
}
