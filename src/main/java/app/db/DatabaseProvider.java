package app.db;

import androidx.sqlite.SQLiteConnection;

/**
 * Gives access to the SQLiteConnection behind an implementation.
 */
public interface DatabaseProvider {
    SQLiteConnection getDatabase();
}
