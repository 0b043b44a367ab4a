package t4

/** androidx.sqlite's SQLiteConnection. */
typealias a_2 = androidx.sqlite.SQLiteConnection
