package app.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Single-method hook; implementers receive the SupportSQLiteDatabase handed to onPostMigrate.
 */
public interface PostMigrationListener {
    void onPostMigrate(SupportSQLiteDatabase database);
}
