/*
 * Runs the wallpaper change, playlist download and selection through the dependencies the app's
 * own graph builds, with images served by a local server. Helpers insert catalog rows whose URLs
 * point at the server and one personalized preference vector of (1, 0) with a chosen epsilon. The
 * workers are built with the app's worker factory and run directly, and results are checked
 * through their output data, the shadow WallpaperManager and the app's database and repositories.
 */
package me.eldevia.vanderwaals.wallpaper

import android.app.WallpaperManager
import android.graphics.Color
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import app.photocache.WallpaperRepositoryImpl
import engagement.EngagementRepository
import app.usecase.SelectNextWallpaperUseCase
import kotlinx.coroutines.runBlocking
import me.eldevia.vanderwaals.VanderwaalsApplication
import me.eldevia.vanderwaals.appComponent
import me.eldevia.vanderwaals.data.entity.CategoryPreference
import me.eldevia.vanderwaals.data.entity.UserPreferences
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import me.eldevia.vanderwaals.db
import me.eldevia.vanderwaals.jpeg
import me.eldevia.vanderwaals.worker.DailyPlaylistWorker
import me.eldevia.vanderwaals.worker.WallpaperChangeWorker
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The wallpaper change as the app's graph builds it, against images on a local server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperChangeTest {
    /**
     * The running test application, whose worker factory and component are reused by every test.
     */
    private val app = RuntimeEnvironment.getApplication() as VanderwaalsApplication
    private val component = appComponent()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Paths containing missing answer 404, HEAD gets an empty 200, anything else a blue
            // JPEG.
            override fun dispatch(request: RecordedRequest) =
                if ("missing" in request.path!!) MockResponse().setResponseCode(404)
                else if (request.method == "HEAD") MockResponse()
                else MockResponse().setBody(Buffer().write(jpeg(Color.BLUE)))
        }
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The vararg embedding becomes the row's float array, so a test states only the values it
     * compares.
     */
    private fun wallpaper(id: String, category: String, vararg embedding: Float) = WallpaperMetadata(
        id, server.url("/$id.jpg").toString(), "t", "github", category, listOf("#0000ff"), 80, 50, embedding, "60x40", null,
    )

    private fun catalog(vararg rows: WallpaperMetadata, epsilon: Float) = runBlocking {
        rows.forEach { component.db.metadataDao().insert(it) }
        // Preference vector (1, 0): sea at (1, 0.1) has dot product 1 and street at (0, 1) has 0,
        // so sea is the closer match.
        component.db.bookmarkDao().insert(UserPreferences(mode = "personalized", preferenceVector = floatArrayOf(1f, 0f), epsilon = epsilon))
    }

    @Test
    fun workerAppliesTheBestMatchToHomeAndRecordsIt() = runBlocking {
        // Epsilon 0 in the test where the best match must be applied.
        catalog(wallpaper("sea", "nature", 1f, 0.1f), wallpaper("street", "city", 0f, 1f), epsilon = 0f)
        val worker = TestListenableWorkerBuilder<WallpaperChangeWorker>(app)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .setInputData(workDataOf(WallpaperChangeWorker.KEY_TARGET to "home_screen")).build()
        // Runs the worker synchronously and blocks on its result.
        val result = worker.startWork().get()

        assertTrue(result is ListenableWorker.Result.Success)
        assertEquals("sea", result.outputData.getString(WallpaperChangeWorker.KEY_APPLIED_ID))
        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
        // The home_screen target sets only the system wallpaper; the lock screen bitmap stays
        // unset.
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
        assertEquals(listOf("sea"), component.db.historyDao().getAll().map { it.wallpaperId })
        // One applied change is recorded in history and counted once.
        assertEquals(1, (component.engagementRepositoryProvider.get() as EngagementRepository).getWallpaperChangeCount())
    }

    @Test
    fun explorationPicksADislikedCategoryLess() = runBlocking {
        // Both embeddings are identical, so only the category preference can change how often each
        // is picked.
        catalog(wallpaper("sea", "nature", 1f, 0f), wallpaper("street", "city", 1f, 0f), epsilon = 1f)
        component.db.categoryDao().upsert(CategoryPreference("city", likes = 0, dislikes = 6))
        val select = component.selectNextWallpaperUseCaseProvider.get() as SelectNextWallpaperUseCase
        // Weights 1 and exp(2 * -0.75): street is expected about 36 times in 200, an even pick 100.
        val picks = List(200) { select(null, null).getOrThrow().id }
        assertTrue(picks.toString(), picks.count { it == "street" } < 70)
    }

    @Test
    fun failedDownloadIsAFailureNotAMissingFile() = runBlocking {
        val repository = component.wallpaperRepositoryProvider.get() as WallpaperRepositoryImpl
        // The 404 must come back as a failed Result.
        assertTrue(repository.downloadWallpaper(wallpaper("missing", "nature", 1f)).isFailure)
    }

    @Test
    fun playlistWorkerReportsProgressAndAppliesTheFirst() = runBlocking {
        catalog(wallpaper("sea", "nature", 1f, 0.1f), wallpaper("street", "city", 0f, 1f), epsilon = 0f)
        // A playlist of two matches the two catalog rows.
        component.settingsDataStore().saveDailyPlaylistSize(2)
        val progress = mutableListOf<Int>()
        val result = TestListenableWorkerBuilder<DailyPlaylistWorker>(app)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .setProgressUpdater { _, _, data ->
                progress += data.getInt(DailyPlaylistWorker.KEY_DOWNLOADED, -1)
                // A future completed at once, so the worker never waits on a progress update.
                SettableFuture.create<Void>().apply { set(null) }
            }.build().startWork().get()

        assertTrue(result is ListenableWorker.Result.Success)
        // One report before any download, one after each of the two, and a final repeat of 2.
        assertEquals(listOf(0, 1, 2, 2), progress)
        // The first playlist entry is applied, which is the best match sea.
        assertEquals("sea", result.outputData.getString(DailyPlaylistWorker.KEY_APPLIED_ID))
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }
}
