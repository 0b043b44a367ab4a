/*
 * Checks a first launch: with setup not stored as finished, MainActivity runs inside the app's
 * Application and opens the onboarding on its sources step.
 */
package me.eldevia.vanderwaals

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launchesFromTheManifestAndShowsTheFirstStartScreen() {
        // onboarded = false leaves main unskipped; the catalog still gets its launch wallpaper
        // until the app is ready.
        val activity = launchMainActivity(onboarded = false)
        assertTrue(activity.application is VanderwaalsApplication)
        assertTrue(activity.initialized)
        // A first start opens the onboarding on its first step, the sources.
        val texts = eventually { ScreenText.of(activity.window.decorView).also { assertTrue(it.toString(), "Content Sources" in it) } }
        assertTrue("Community Collection" in texts)
    }
}
