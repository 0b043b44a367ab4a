package tableschema

/** Room's table schema as read from a connection or expected by an entity. */
typealias TableSchema = androidx.room.util.TableInfo

typealias ColumnSchema = androidx.room.util.TableInfo.Column

typealias IndexSchema = androidx.room.util.TableInfo.Index
