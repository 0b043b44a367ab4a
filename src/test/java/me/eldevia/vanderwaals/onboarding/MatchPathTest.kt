/*
 * Drives a first start through the match onboarding against a local catalog server and checks what
 * each step leaves behind. The queued manifest responses and the system property give the app a
 * two-wallpaper catalog, and the generated PNG is handed back as the picked image. The flow runs
 * in order: toggle and store the Bing source, try an empty style, pick the image, see the matches,
 * like one, reach the final settings step. The test then reads the stored user preferences through
 * the application's generated component.
 */
package me.eldevia.vanderwaals.onboarding

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.data.storage.BookmarkDao
import app.di.ApplicationComponentImpl
import datastore.prefs.SettingsDataStore
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import me.eldevia.vanderwaals.ScreenText
import me.eldevia.vanderwaals.VanderwaalsApplication
import me.eldevia.vanderwaals.eventually
import me.eldevia.vanderwaals.launchMainActivity
import me.eldevia.vanderwaals.settingsStore
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A first start takes the match path: the Bing switch is stored, a style without wallpapers reports so, an uploaded image's embedding
 * finds the catalog's wallpapers, the liked one starts the learned preferences from that
 * embedding, and application_settings follows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2400dp")
class MatchPathTest {
    /**
     * One server per test instance; it is shut down after each test so its port and threads do not
     * leak into the next test.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Passes once any text in any open window contains text as a substring, so partial labels such
     * as counts inside longer messages still match.
     */
    private fun shows(text: String) = eventually { assertTrue(text, ScreenText.windows().flatMap { ScreenText.of(it) }.any { text in it }) }

    /**
     * Reads the stored flag for the bing source straight from the DataStore; it is null while the
     * key has never been written, so the checks below tell "off" from "never set".
     */
    private fun bing() = runBlocking { settingsStore().dataStore.data.first()[SettingsDataStore.sourceKey("bing")] }

    @Test
    fun anUploadedImageFindsMatchesAndTheRatingsStartThePreferences() {
        // Both entries share one embedding whose 576 values cycle through 0.0 to 0.6 by index
        // modulo 7 (index 9 gives 2 * 0.1 = 0.2); Kotlin's list toString renders it as a JSON
        // array.
        val entries = listOf("gh_1", "gh_2").joinToString(",") { id ->
            """{"id":"$id","url":"http://x/$id.jpg","source":"github","category":"nature","colors":["#112233"],""" +
                """"brightness":40,"contrast":50,"embedding":${List(576) { it % 7 * 0.1 }},"resolution":"1920x1080"}"""
        }
        // Three identical manifests are queued so up to three manifest requests during start-up,
        // matching and later steps all receive the same catalog.
        repeat(3) {
            server.enqueue(
                MockResponse().setBody(
                    """{"version":"2.0","last_updated":"2026-01-01","model_version":"m","embedding_dim":576,"total_wallpapers":2,"wallpapers":[$entries]}""",
                ),
            )
        }
        // Must be set before the activity launches so the app reads the local server's base URL.
        System.setProperty("vanderwaals.manifest.url", server.url("/main/").toString())
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "upload.png")
        // A 48 by 48 gradient: red grows with x and green with y in steps of 5, blue stays 90, so
        // pixel (10, 20) is rgb(50, 100, 90).
        Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until 48) for (y in 0 until 48) setPixel(x, y, android.graphics.Color.rgb(x * 5, y * 5, 90))
            // Written as a lossless PNG into the cache directory so its file Uri can be returned
            // from the image picker below.
            image.outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        val activity = launchMainActivity(onboarded = false)
        shows("Content Sources")
        // Two clicks toggle the switch on and then off; each state is awaited so both writes reach
        // the DataStore.
        ScreenText.click("Bing Daily Wallpapers")
        eventually { assertEquals(true, bing()) }
        ScreenText.click("Bing Daily Wallpapers")
        eventually { assertEquals(false, bing()) }
        ScreenText.click("Continue")
        shows("Match a wallpaper I like")
        ScreenText.click("Match a wallpaper I like")

        shows("Choose Image")
        // Choosing a style with no wallpapers in the two-entry catalog must report so instead of
        // failing.
        ScreenText.click("Minimal")
        shows("No 'Minimal' wallpapers available")
        ScreenText.click("Choose Image")
        // The image chooser is launched for a result; its intent must be a GET_CONTENT request.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Answers the pending request as if the user picked the generated PNG.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // Both catalog entries are reported as matches for the uploaded image.
        shows("2 similar wallpapers found")
        ScreenText.click("Continue")
        shows("Rate your matches")
        ScreenText.click("Like")
        ScreenText.click("Continue")
        shows("Start Using Vanderwaals")

        // The DAO is reached through the generated component's provider, so the test reads the
        // same database instance the app wrote.
        val component = (RuntimeEnvironment.getApplication() as VanderwaalsApplication).generatedComponent() as ApplicationComponentImpl
        // The !! makes the test fail if liking a match stored no preferences.
        val preferences = runBlocking { (component.bookmarkDaoProvider.get() as BookmarkDao).getUserPreferences() }!!
        assertEquals(1, preferences.likedWallpaperIds.size)
        // The starting embedding has the catalog's embedding_dim of 576.
        assertEquals(576, preferences.originalEmbedding.size)
        assertTrue(preferences.momentumVector.isNotEmpty())
    }
}
