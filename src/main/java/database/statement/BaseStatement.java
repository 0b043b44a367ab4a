/*
 * Base for SQLite statements that holds the connection, the SQL text and a closed flag; ensureOpen
 * raises a SQLite exception once closed is set, and reset does only that check.
 */
package database.statement;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteStatement;

import database.connection.DatabaseConnection;

public abstract class BaseStatement implements SQLiteStatement {
    public final DatabaseConnection connection;
    public final String sql;
    public boolean closed;

    public BaseStatement(DatabaseConnection connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public final void ensureOpen() {
        if (closed) {
            SQLite.throwSQLiteException(21, "statement is closed");
            // throwSQLiteException always throws; this line only tells the compiler that the block
            // cannot fall through.
            throw null;
        }
    }

    @Override
    public void reset() {
        ensureOpen();
    }
}
