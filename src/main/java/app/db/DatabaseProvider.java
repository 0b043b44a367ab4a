package app.db;

import androidx.sqlite.SQLiteConnection;

/**
 * Gives access to the DbConnection behind an implementation.
 */
public interface DatabaseProvider {
    SQLiteConnection getDatabase();
}
