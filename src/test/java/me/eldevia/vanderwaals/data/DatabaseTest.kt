/*
 * Checks the Room database as the app's DI graph builds it. One test writes a row through each DAO
 * and reads it back, comparing by equality. The other test hand-builds a version-1 schema file and
 * then opens it through the graph, so Room must migrate the file to the current schema. The
 * hand-built file has to exist before open() is called, because the graph opens the database under
 * the same vanderwaals_db name.
 */
package me.eldevia.vanderwaals.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import me.eldevia.vanderwaals.data.entity.CategoryPreference
import me.eldevia.vanderwaals.data.entity.ColorPreference
import me.eldevia.vanderwaals.data.entity.CompositionPreference
import me.eldevia.vanderwaals.data.entity.DownloadQueueItem
import me.eldevia.vanderwaals.data.entity.FeedbackContext
import me.eldevia.vanderwaals.data.entity.UserPreferences
import me.eldevia.vanderwaals.data.entity.WallpaperHistory
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import me.eldevia.vanderwaals.appComponent
import me.eldevia.vanderwaals.db
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** vanderwaals_db built as the DI graph builds it (SwitchingProvider id 3). */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    /**
     * Used only to locate the database file path for the migration test.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Goes through the DI graph rather than building a separate Room instance, so the schema,
     * migrations and callbacks are the app's own.
     */
    private fun open(): VanderwaalsDatabase = appComponent().db

    @Test
    fun eachDaoReadsBackWhatItWrites() = runBlocking {
        val db = open()
        val wallpaper = WallpaperMetadata("w1", "u", "t", "bing", "nature", listOf("#fff"), 120, 50, floatArrayOf(0.1f, 0.2f), "1920x1080", null)
        db.metadataDao().insert(wallpaper)
        // The first emission of the category flow must hold exactly the inserted row, so the
        // colour list and embedding must survive the round trip through storage as equal values.
        assertEquals(listOf(wallpaper), db.metadataDao().observeByCategory("nature").first())

        val history = WallpaperHistory(wallpaperId = "w1", appliedAt = 1000L, feedbackContext = FeedbackContext(1, 2, 3, 50, true))
        val id = db.historyDao().insert(history)
        // Passing null clears the feedback context, so the expected row is the original with the
        // generated id, the feedback set to like and the context removed.
        db.historyDao().updateFeedback(id, "like", null)
        assertEquals(history.copy(id = id, userFeedback = "like", feedbackContext = null), db.historyDao().getById(id))

        val queued = DownloadQueueItem("w1", 0.7f)
        db.downloadQueueDao().insert(queued)
        assertEquals(queued, db.downloadQueueDao().getById("w1"))

        // In this graph, bookmarkDao is the DAO that reads and writes the user preferences table.
        val prefs = UserPreferences(mode = "personalized", preferenceVector = floatArrayOf(1f, 2f), likedWallpaperIds = listOf("w1"), lastUpdated = 5L)
        db.bookmarkDao().insert(prefs)
        assertEquals(prefs, db.bookmarkDao().getUserPreferences())

        val category = CategoryPreference("nature", 1, 0, 1, 10L)
        db.categoryDao().upsert(category)
        assertEquals(category, db.categoryDao().getPreference("nature"))

        // The colour starts at 2 likes, so the increment must give 3; incrementLikes is called on
        // PreferenceDao with the DAO instance passed in.
        db.preferenceDao().insertInternal(ColorPreference("#fff", likes = 2, lastShown = 3L))
        app.data.storage.PreferenceDao.incrementLikes(db.preferenceDao(), "#fff")
        assertEquals(3, db.preferenceDao().getPreference("#fff")!!.likes)

        val composition = CompositionPreference.createDefault().copy(sampleCount = 1, lastUpdated = 9L)
        db.compositionDao().insertOrUpdate(composition)
        // The second write must replace the first rather than add a row, because getPreference
        // must return the single row, now with sampleCount 2.
        db.compositionDao().insertOrUpdate(composition.copy(sampleCount = 2))
        assertEquals(composition.copy(sampleCount = 2), db.compositionDao().getPreference())
        db.close()
    }

    @Test
    fun versionOneFileMigratesToEightAndValidates() {
        // The file is created at the exact path of the app's database, so the graph opens this
        // file instead of creating a new one.
        val file = context.getDatabasePath("vanderwaals_db")
        file.parentFile!!.mkdirs()
        val raw = SQLiteDatabase.openOrCreateDatabase(file, null)
        listOf(
            "CREATE TABLE `wallpaper_metadata` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `source` TEXT NOT NULL, `category` TEXT NOT NULL, `colors` TEXT NOT NULL, `brightness` INTEGER NOT NULL, `embedding` TEXT NOT NULL, `resolution` TEXT NOT NULL, `attribution` TEXT, PRIMARY KEY(`id`))",
            "CREATE INDEX `index_wallpaper_metadata_category` ON `wallpaper_metadata` (`category`)",
            "CREATE INDEX `index_wallpaper_metadata_source` ON `wallpaper_metadata` (`source`)",
            "CREATE INDEX `index_wallpaper_metadata_brightness` ON `wallpaper_metadata` (`brightness`)",
            "CREATE TABLE `user_preferences` (`id` INTEGER NOT NULL, `mode` TEXT NOT NULL, `preferenceVector` TEXT NOT NULL, `likedWallpaperIds` TEXT NOT NULL, `dislikedWallpaperIds` TEXT NOT NULL, `feedbackCount` INTEGER NOT NULL, `epsilon` REAL NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE `wallpaper_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wallpaperId` TEXT NOT NULL, `appliedAt` INTEGER NOT NULL, `removedAt` INTEGER, `userFeedback` TEXT, `downloadedToStorage` INTEGER NOT NULL)",
            "CREATE INDEX `index_wallpaper_history_wallpaperId` ON `wallpaper_history` (`wallpaperId`)",
            "CREATE INDEX `index_wallpaper_history_appliedAt` ON `wallpaper_history` (`appliedAt`)",
            "CREATE TABLE `download_queue` (`wallpaperId` TEXT NOT NULL, `priority` REAL NOT NULL, `downloaded` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, PRIMARY KEY(`wallpaperId`))",
            "CREATE INDEX `index_download_queue_priority` ON `download_queue` (`priority`)",
            "CREATE INDEX `index_download_queue_downloaded` ON `download_queue` (`downloaded`)",
            "INSERT INTO wallpaper_metadata VALUES('a','u','t','bing','c','[]',3,'[0.5]','r',NULL)",
            "INSERT INTO user_preferences VALUES(1,'auto','[1.0]','[]','[]',0,0.1,7)",
        ).forEach(raw::execSQL)
        // Stamping user_version as 1 makes Room run its migrations from version 1 on the next
        // open.
        raw.version = 1
        raw.close()

        // Opening here runs the migration, and Room throws if any migrated table does not match
        // the expected schema.
        val db = open()
        runBlocking {
            // Opening validates every table; the migrated rows carry the new columns' defaults.
            assertEquals(50, db.metadataDao().getById("a")!!.contrast)
            assertEquals(0, db.bookmarkDao().getUserPreferences()!!.momentumVector.size)
            // The migration leaves the composition table empty, so getPreference returns null.
            assertNull(db.compositionDao().getPreference())
        }
        db.close()
    }
}
