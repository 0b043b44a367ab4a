/*
 * Runs CleanupWorker against the real application graph and its database. The test inserts catalog
 * rows "kept" and "disliked" and marks "disliked" as disliked in user preferences. It writes three
 * files to cache/wallpapers, one per id plus "orphan", which has no row. It then checks that only
 * the kept file remains and that the output data reports what was removed.
 */
package me.eldevia.vanderwaals.worker

import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import java.io.File
import kotlinx.coroutines.runBlocking
import me.eldevia.vanderwaals.VanderwaalsApplication
import me.eldevia.vanderwaals.appComponent
import me.eldevia.vanderwaals.data.entity.UserPreferences
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import me.eldevia.vanderwaals.db
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cleanup worker, built by the app's worker factory, frees the cache of what won't be shown. */
@RunWith(RobolectricTestRunner::class)
class CleanupWorkerTest {
    @Test
    fun removesDislikedAndUncataloguedImagesAndKeepsTheRest() = runBlocking {
        // The cast fails unless Robolectric created the app as VanderwaalsApplication.
        val app = RuntimeEnvironment.getApplication() as VanderwaalsApplication
        val db = appComponent().db
        for (id in listOf("kept", "disliked")) {
            db.metadataDao().insert(WallpaperMetadata(id, "u", "t", "github", "c", emptyList(), 1, 1, FloatArray(2), "1x1"))
        }
        // "disliked" keeps its catalog row, so it is the dislike list alone that marks its file
        // for removal.
        db.bookmarkDao().insert(UserPreferences(mode = "auto", preferenceVector = FloatArray(2), dislikedWallpaperIds = listOf("disliked")))
        val cache = File(app.cacheDir, "wallpapers").apply { mkdirs() }
        // Each file is 1000 bytes. Removing "disliked" and "orphan" gives 2 × 1000 = 2000 freed
        // bytes and 2 removed files.
        for (id in listOf("kept", "disliked", "orphan")) File(cache, "$id.jpg").writeBytes(ByteArray(1000))

        // The app's own worker factory is used, so the worker receives its dependencies from the
        // graph.
        val result = TestListenableWorkerBuilder<CleanupWorker>(app)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).build().startWork().get()

        assertTrue(result is ListenableWorker.Result.Success)
        // cache.list() order is unspecified, but a single remaining entry makes the comparison
        // stable.
        assertEquals(listOf("kept.jpg"), cache.list()!!.toList())
        assertEquals(2000L, result.outputData.getLong(CleanupWorker.KEY_FREED_BYTES, -1))
        assertEquals(2, result.outputData.getInt(CleanupWorker.KEY_REMOVED_FILES, -1))
    }
}
