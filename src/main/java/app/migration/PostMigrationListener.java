package app.migration;

import u4.MigrationDatabase;

/**
 * Single-method hook; implementers receive the MigrationDatabase handed to onPostMigrate.
 */
public interface PostMigrationListener {
    void onPostMigrate(MigrationDatabase database);
}
