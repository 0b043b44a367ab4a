/*
 * Exercises the settings screen's actions end to end in the running app: sync now for the default
 * and bing-only sources, clear cache, the battery optimisation card and the manual playlist
 * download. Each test configures the local server or files first, sets the manifest URL property
 * before launch, then opens settings and clicks through. The download test also swaps in
 * WorkManager's test setup with the app's worker factory, so the enqueued worker is built with the
 * app's dependencies and run by the test driver.
 */
package me.eldevia.vanderwaals.settings

import app.data.storage.MetadataDao
import app.data.storage.SettingsPreferences
import app.di.ApplicationComponentImpl
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import me.eldevia.vanderwaals.ScreenText
import me.eldevia.vanderwaals.VanderwaalsApplication
import me.eldevia.vanderwaals.bindRoomInvalidation
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import me.eldevia.vanderwaals.eventually
import me.eldevia.vanderwaals.launchMainActivity
import me.eldevia.vanderwaals.settingsStore
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import android.graphics.Color
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkInfo
import org.junit.Assert.assertEquals
import androidx.work.testing.WorkManagerTestInitHelper
import me.eldevia.vanderwaals.jpeg
import me.eldevia.vanderwaals.worker.DailyPlaylistWorker
import okio.Buffer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Settings' sync now, clear cache and playlist download, through the running app's settings screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class SettingsActionsTest {
    /**
     * Each test either queues responses or installs a dispatcher before the app starts making
     * requests.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun shows(text: String) = eventually { assertTrue(text, ScreenText.windows().flatMap { ScreenText.of(it) }.any { text in it }) }

    /**
     * Launches the main activity and waits until the settings screen's Change Interval entry is
     * visible, so later clicks find its items.
     */
    private fun openSettings() {
        launchMainActivity()
        ScreenText.click("Settings")
        shows("Change Interval")
    }

    @Test
    fun syncNowLoadsTheCatalogAndStoresTheSyncTime() {
        val entries = listOf("gh_1", "gh_2").joinToString(",") {
            """{"id":"$it","url":"http://x/$it.jpg","source":"github","category":"nature","colors":["#112233"],""" +
                """"brightness":40,"contrast":50,"embedding":${List(576) { 0.01 }},"resolution":"1920x1080"}"""
        }
        // Three copies are queued so start-up syncs and the manual sync each receive the two-entry
        // catalog.
        repeat(3) {
            server.enqueue(
                MockResponse().setBody(
                    """{"version":"2.0","last_updated":"2026-01-01","model_version":"m","embedding_dim":576,"total_wallpapers":2,"wallpapers":[$entries]}""",
                ),
            )
        }
        System.setProperty("vanderwaals.manifest.url", server.url("/main/").toString())
        openSettings()
        // Taken before the click, so a LAST_SYNC written by this sync must be at least this value.
        val before = System.currentTimeMillis()
        ScreenText.click("Sync Now")
        shows("Sync successful: 2 wallpapers")
        val stored = runBlocking { settingsStore().dataStore.data.first()[SettingsPreferences.LAST_SYNC] }
        assertTrue("$stored", stored != null && stored >= before)
    }

    @Test
    fun syncNowWithOnlyBingOnStoresTheBingManifestAndSkipsTheCommunityOne() {
        val entries = listOf("bing_1", "bing_2").joinToString(",") {
            """{"id":"$it","url":"http://x/$it.jpg","source":"bing","category":"nature","colors":["#112233"],""" +
                """"brightness":40,"contrast":50,"embedding":${List(576) { 0.01 }},"resolution":"1920x1080"}"""
        }
        // The dispatcher runs on the server's threads while the test reads the list, so it is
        // synchronized.
        val paths = java.util.Collections.synchronizedList(mutableListOf<String>())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path!!
                // Only the bing lite manifest gets a body; every other path, including the
                // community manifest, answers 404.
                return if (request.path!!.endsWith("bing_manifest_lite.json")) MockResponse().setBody(
                    """{"version":"2.0","last_updated":"2026-01-01","model_version":"m","embedding_dim":576,"total_wallpapers":2,"wallpapers":[$entries]}""",
                ) else MockResponse().setResponseCode(404)
            }
        }
        System.setProperty("vanderwaals.manifest.url", server.url("/main/").toString())
        // Source flags are written before launch so the app syncs with only bing enabled.
        runBlocking {
            settingsStore().setSourceEnabled("github", false)
            settingsStore().setSourceEnabled("bing", true)
        }
        openSettings()
        ScreenText.click("Sync Now")
        shows("Sync successful: 2 wallpapers")
        val dao = ((RuntimeEnvironment.getApplication() as VanderwaalsApplication).generatedComponent() as ApplicationComponentImpl).metadataDaoProvider.get() as MetadataDao
        assertEquals(listOf("bing_1", "bing_2"), runBlocking { dao.getAll() }.map { it.id }.sorted())
        // Fails if any request asked for the community manifest, proving it was skipped rather
        // than tried and failed.
        assertFalse(paths.toString(), paths.any { it.endsWith("/manifest_v2.json") })
    }

    @Test
    fun clearCacheDeletesTheCachedWallpapersAndReportsTheFreedSize() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "wallpapers").apply { mkdirs() }
        // 1024 * 1024 plus 512 * 1024 bytes is 1,572,864 bytes, i.e. 1.5 MiB, which the app must
        // report as 1.5 MB.
        File(dir, "a.jpg").writeBytes(ByteArray(1024 * 1024))
        File(dir, "b.jpg").writeBytes(ByteArray(512 * 1024))
        openSettings()
        ScreenText.click("Clear Cache")
        // The first click opens a confirmation; this click confirms it.
        ScreenText.click("Clear")
        shows("Cache cleared: 1.5 MB freed")
        // The directory itself must remain; only its files are removed.
        assertTrue(dir.isDirectory)
        assertFalse(File(dir, "a.jpg").exists() || File(dir, "b.jpg").exists())
    }

    @Test
    fun theBatteryCardOpensTheBatteryOptimisationSettings() {
        openSettings()
        shows("Battery Optimization Active")
        ScreenText.click("Open Battery Settings")
        assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun downloadNowShowsTheProgressThenReportsTheDownloadedPlaylist() {
        // Every server response waits on this latch, so the download cannot progress until the
        // test has seen the initial progress text.
        val release = CountDownLatch(1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                release.await()
                // HEAD requests get an empty 200; other requests get a red JPEG body.
                return if (request.method == "HEAD") MockResponse() else MockResponse().setBody(Buffer().write(jpeg(Color.RED)))
            }
        }
        val app = RuntimeEnvironment.getApplication() as VanderwaalsApplication
        // Replaces the app's WorkManager with the test implementation but keeps the app's worker
        // factory, so the worker is created with the app's dependencies.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(app.workManagerConfiguration.workerFactory).build(),
        )
        bindRoomInvalidation()
        // Five matches the five rows inserted below, giving the expected total in the progress and
        // result texts.
        runBlocking { settingsStore().saveDailyPlaylistSize(5) }
        val dao = (app.generatedComponent() as ApplicationComponentImpl).metadataDaoProvider.get() as MetadataDao
        runBlocking {
            // Each row points at the local server so its download goes through the latched
            // dispatcher.
            dao.insertAll((1..5).map { WallpaperMetadata("p$it", server.url("/p$it.jpg").toString(), "t", "github", "art", emptyList(), 50, 50, FloatArray(576), "1x1") })
        }
        openSettings()
        ScreenText.click("Playlist Size")
        ScreenText.click("Download now")
        // single() fails unless exactly one work request carries the manual tag.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(DailyPlaylistWorker.MANUAL_TAG).get().single()
        // Test-driver work does not run until its constraints are marked met.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        shows("Downloading 0 / 5")
        // Releases every waiting response, letting all five downloads complete.
        release.countDown()
        val workManager = WorkManager.getInstance(app)
        // Polls up to 600 times at 50 ms, about 30 seconds, stopping once the work reaches a
        // finished state.
        repeat(600) { if (!workManager.getWorkInfoById(work.id).get()!!.state.isFinished) Thread.sleep(50) }
        val done = workManager.getWorkInfoById(work.id).get()!!
        // The output data is the failure message, so a failed run shows what the worker reported.
        assertEquals(done.outputData.toString(), WorkInfo.State.SUCCEEDED, done.state)
        shows("Downloaded 5 wallpapers! Wallpaper applied!")
    }
}
