package dbutil

import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** Runs one SQL statement on a connection (androidx.sqlite execSQL). */
object SqlRunner {
    @JvmStatic
    fun execSql(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}

/** Reads a table's live schema (Room's TableInfo.read). */
object SchemaReader {
    @JvmStatic
    fun readTable(connection: SQLiteConnection, tableName: String): TableInfo = TableInfo.read(connection, tableName)
}

/** Prepares a connection before migrations run (Room's dropFtsSyncTriggers). */
object MigrationSupport {
    @JvmStatic
    fun prepareConnection(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)
}
