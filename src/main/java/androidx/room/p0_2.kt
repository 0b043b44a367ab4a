package androidx.room

/**
 * The body of the transaction that clears the tables (Room's performClear): with foreign keys,
 * their checks are deferred to the commit while every table is emptied.
 */
class p0_2(
    val hasForeignKeys: Boolean,
    val tableNames: Array<String>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (TransactionScope<Unit>) -> Unit {
    override suspend fun invoke(scope: TransactionScope<Unit>) {
        if (hasForeignKeys) {
            scope.execSQL("PRAGMA defer_foreign_keys = TRUE")
        }
        for (tableName in tableNames) {
            scope.execSQL("DELETE FROM `$tableName`")
        }
        if (hasForeignKeys) {
            scope.execSQL("PRAGMA foreign_keys = TRUE")
        }
    }
}
