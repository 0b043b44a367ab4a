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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Settings' sync now and clear cache, through the running app's settings screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SettingsActionsTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun shows(text: String) = eventually { assertTrue(text, ScreenText.windows().flatMap { ScreenText.of(it) }.any { text in it }) }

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
        repeat(3) {
            server.enqueue(
                MockResponse().setBody(
                    """{"version":"2.0","last_updated":"2026-01-01","model_version":"m","embedding_dim":576,"total_wallpapers":2,"wallpapers":[$entries]}""",
                ),
            )
        }
        System.setProperty("vanderwaals.manifest.url", server.url("/main/").toString())
        openSettings()
        val before = System.currentTimeMillis()
        ScreenText.click("Sync Now")
        shows("Sync successful: 2 wallpapers")
        val stored = runBlocking { settingsStore().dataStore.data.first()[SettingsPreferences.LAST_SYNC] }
        assertTrue("$stored", stored != null && stored >= before)
    }

    @Test
    fun clearCacheDeletesTheCachedWallpapersAndReportsTheFreedSize() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "wallpapers").apply { mkdirs() }
        File(dir, "a.jpg").writeBytes(ByteArray(1024 * 1024))
        File(dir, "b.jpg").writeBytes(ByteArray(512 * 1024))
        openSettings()
        ScreenText.click("Clear Cache")
        ScreenText.click("Clear")
        shows("Cache cleared: 1.5 MB freed")
        assertTrue(dir.isDirectory)
        assertFalse(File(dir, "a.jpg").exists() || File(dir, "b.jpg").exists())
    }
}
