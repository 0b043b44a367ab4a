package me.eldevia.vanderwaals

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launchesFromTheManifestAndShowsTheStartScreen() {
        val activity = launchMainActivity()
        assertTrue(activity.application is VanderwaalsApplication)
        assertTrue(activity.initialized)
        val texts = ScreenText.of(activity.window.decorView)
        assertTrue(texts.toString(), "Turn on" in texts && "Browse wallpapers" in texts)
    }
}
