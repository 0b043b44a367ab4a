/*
 * Runs a complete first-start onboarding against a local catalog server and checks the stored
 * result of each step, then relaunches to confirm the app skips onboarding. The dispatcher serves
 * a three-wallpaper manifest for any path containing manifest_v2 and 404 for everything else, so
 * only the community manifest can load. Settings are read back from the DataStore, and the synced
 * catalog is counted through the application's generated component. The steps must run in the
 * shown order, since each screen appears only after the previous choice.
 */
package me.eldevia.vanderwaals.onboarding

import app.data.storage.MetadataDao
import app.di.ApplicationComponentImpl
import datastore.prefs.SettingsDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import me.eldevia.vanderwaals.MAIN_SKIP
import me.eldevia.vanderwaals.ScreenText
import me.eldevia.vanderwaals.VanderwaalsApplication
import me.eldevia.vanderwaals.eventually
import me.eldevia.vanderwaals.launchMainActivity
import me.eldevia.vanderwaals.settingsStore
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A first start walks the onboarding against a local catalog server: sources → sync → mode (the
 * whole collection) → application settings → main, each step storing its choice; a later start
 * opens on main.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OnboardingTest {
    /**
     * A dispatcher answers every request from the same rule, so any number of manifest fetches
     * succeed without queuing.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // A 404 for any other path means requests outside the community manifest get no
                // catalog data.
                if ("manifest_v2" !in request.path!!) return MockResponse().setResponseCode(404)
                val entries = listOf("gh_1", "gh_2", "gh_3").joinToString(",") {
                    """{"id":"$it","url":"http://x/$it.jpg","source":"github","category":"nature","colors":["#112233"],""" +
                        """"brightness":40,"contrast":50,"embedding":${List(576) { 0.01 }},"resolution":"1920x1080"}"""
                }
                return MockResponse().setBody(
                    """{"version":"2.0","last_updated":"2026-01-01","model_version":"m","embedding_dim":576,"total_wallpapers":3,"wallpapers":[$entries]}""",
                )
            }
        }
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * On failure the message lists every text found, which shows what the screen held instead.
     */
    private fun shows(text: String) = eventually { ScreenText.windows().flatMap { ScreenText.of(it) }.let { assertTrue("$text in $it", it.any { s -> text in s }) } }

    /**
     * Returns the first emitted settings snapshot, so each call reflects the values stored at that
     * moment.
     */
    private fun stored() = runBlocking { settingsStore().settingsFlow.first() }

    @Test
    fun firstStartWalksTheOnboardingAndALaterStartOpensOnMain() {
        System.setProperty("vanderwaals.manifest.url", server.url("/main/").toString())
        val first = launchMainActivity(onboarded = false)
        shows("Content Sources")
        // Clicked twice; the check below requires that the two clicks leave the github source
        // stored as enabled.
        ScreenText.click("Community Collection")
        ScreenText.click("Community Collection")
        eventually { assertTrue(runBlocking { settingsStore().dataStore.data.first()[SettingsDataStore.sourceKey("github")] } == true) }

        ScreenText.click("Continue")
        shows("Start with the whole collection")
        val component = (RuntimeEnvironment.getApplication() as VanderwaalsApplication).generatedComponent() as ApplicationComponentImpl
        // By this step the sync has stored all three manifest entries.
        assertEquals(3, runBlocking { (component.metadataDaoProvider.get() as MetadataDao).getCount() })
        ScreenText.click("Start with the whole collection")
        // Choosing the whole collection is stored as setup option 0.
        eventually { assertEquals(0, stored().setupOption) }

        shows("Start Using Vanderwaals")
        // Picking the home screen stores applyTo as home_screen; changeInterval is never touched
        // here, so the expected unlock is the value left in place through the flow.
        ScreenText.click("Home Screen")
        ScreenText.click("Start Using Vanderwaals")
        shows(MAIN_SKIP)
        with(stored()) { assertTrue(setupCompleted && applyTo == "home_screen" && changeInterval == "unlock") }

        first.finish()
        // Launched again with onboarded = false, but setupCompleted is already stored, so the app
        // must open on the main screen.
        val later = launchMainActivity(onboarded = false)
        eventually { assertTrue(MAIN_SKIP in ScreenText.of(later.window.decorView)) }
    }
}
