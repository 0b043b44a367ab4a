package driver

/** The SQLite driver connection. */
typealias DbConnection = androidx.sqlite.SQLiteConnection
