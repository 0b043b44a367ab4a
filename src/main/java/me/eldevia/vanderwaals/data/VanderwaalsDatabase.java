/*
 * Room database definition with seven abstract DAO accessors that Room implements, covering
 * metadata, categories, compositions, the download queue, bookmarks, history and preferences. The
 * MIGRATIONS array describes how older on-disk schemas are upgraded one version at a time.
 */
package me.eldevia.vanderwaals.data;

import androidx.room.RoomDatabase;

import app.data.schema.VersionMigration;

import app.data.storage.CategoryDao;
import app.data.storage.PreferenceDao;
import app.data.storage.CompositionDao;
import app.data.storage.DownloadQueueDao;
import app.data.storage.BookmarkDao;
import app.data.storage.HistoryDao;
import app.data.storage.MetadataDao;

import androidx.room.migration.Migration;

public abstract class VanderwaalsDatabase extends RoomDatabase {
    /**
     * Each entry moves the schema up by exactly one version, from 1→2 through 7→8, and its third
     * argument runs from 0 to 6 in step. Handed to Room, the chain lets a version-3 database reach
     * version 8 by applying the last five entries in order.
     */
    public static final Migration[] MIGRATIONS = {
            new VersionMigration(1, 2, 0),
            new VersionMigration(2, 3, 1),
            new VersionMigration(3, 4, 2),
            new VersionMigration(4, 5, 3),
            new VersionMigration(5, 6, 4),
            new VersionMigration(6, 7, 5),
            new VersionMigration(7, 8, 6)
    };

    public abstract MetadataDao metadataDao();

    public abstract CategoryDao categoryDao();

    public abstract CompositionDao compositionDao();

    public abstract DownloadQueueDao downloadQueueDao();

    public abstract BookmarkDao bookmarkDao();

    public abstract HistoryDao historyDao();

    public abstract PreferenceDao preferenceDao();
}
