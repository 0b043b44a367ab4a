package app.db;

import sqlite.DbConnection;

/**
 * Gives access to the DbConnection behind an implementation.
 */
public interface DatabaseProvider {
    DbConnection getDatabase();
}
