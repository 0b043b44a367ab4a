package util

import androidx.sqlite.SQLiteStatement

/** Statement helpers of Room's generated queries. */
object GlideModule {
    /** The index of [name] in the statement's result columns; throws when it is missing. */
    @JvmStatic
    fun getColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(statement, name)
}
