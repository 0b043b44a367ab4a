@file:Suppress("UNCHECKED_CAST")

package androidx.room

class q0_2 private constructor(
    val d: Int,
    val g: Any?,
    val h: Any?,
    val f: Boolean,
    val i: Any?,
) : suspend (Any?) -> Unit {
    constructor(database: RoomDatabase, hasForeignKeys: Boolean, tableNames: Array<String>) :
        this(0, null, database, hasForeignKeys, tableNames)

    constructor(animatable: s.c_2, shown: Boolean, animationSpec: s.a1_2, onFinished: () -> Unit) :
        this(1, animatable, animationSpec, shown, onFinished)

    override suspend fun invoke(receiver: Any?) {
        if (d == 0) {
            val database = h as RoomDatabase
            val connection = receiver as Transactor
            if (!connection.inTransaction()) {
                database.invalidationTracker.d()
            }
            val tableNames = i as Array<String>
            // An IMMEDIATE transaction takes the write lock when it begins rather than at the
            // first write.
            connection.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE, p0_2(f, tableNames, null))
            // Checkpoint and vacuum only when not nested in an outer transaction.
            if (connection.inTransaction()) {
                return
            }
            u7.a_2.o(connection, "PRAGMA wal_checkpoint(FULL)")
            u7.a_2.o(connection, "VACUUM")
            val invalidationTracker = database.invalidationTracker
            invalidationTracker.c.e(invalidationTracker.f, invalidationTracker.g)
        } else {
            val animatable = g as s.c_2
            // shown maps to 1.0f and hidden maps to 0.0f.
            val target = if (f) 1.0f else 0.0f
            s.c_2.c(animatable, target, h as s.a1_2)
            val onFinished = i as () -> Unit
            // This runs only after the call above returns. If that call throws, it does not run.
            onFinished()
        }
    }
}
