/*
 * Checks two routes to the live wallpaper. The home screen's "Turn on" sheet has an Apply that
 * asks the system to switch the live wallpaper to InstanceWallpaperService and bumps the change
 * count. That service's engine draws the image stored as active onto its surface.
 */
package me.eldevia.vanderwaals

import android.app.WallpaperManager
import android.content.ComponentName
import kotlinx.coroutines.runBlocking
import me.eldevia.vanderwaals.feature.wallpaper.data.InstanceWallpaperService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.graphics.Color
import android.net.Uri
import android.service.wallpaper.WallpaperService
import settings.WallpaperSettings
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainRoutesTest {
    @Test
    fun turnOnOpensTheSheetWhoseApplyStartsThePickerAndCountsTheFirstApply() {
        val activity = launchMainActivity()
        ScreenText.click("Turn on")
        // The sheet has its own window, so texts from every window are gathered, not just the
        // activity's.
        val shown = ScreenText.windows().flatMap { ScreenText.of(it) }
        assertTrue(shown.toString(), "Set active wallpaper" in shown)

        ScreenText.click("Apply")
        // Robolectric records started activities instead of running them, so this is the intent
        // that Apply sent.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.action)
        assertEquals(
            ComponentName(activity, InstanceWallpaperService::class.java),
            intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName::class.java),
        )
        // Neither a selection nor an active wallpaper: the first apply is counted.
        eventually { assertEquals(1, runBlocking { activity.wallpaperRepository.getWallpaperChangeCount() }) }
    }

    @Test
    fun theLiveWallpaperEngineDrawsTheStoredActiveImage() {
        val app = RuntimeEnvironment.getApplication()
        // A red JPEG in the files directory, stored as the active wallpaper's file URI, gives the
        // engine an image to load.
        val file = File(app.filesDir, "active.jpg").apply { writeBytes(jpeg(Color.RED)) }
        runBlocking { WallpaperSettings(app).setActiveWallpaperUri(Uri.fromFile(file).toString()) }
        val engine = Robolectric.setupService(InstanceWallpaperService::class.java).onCreateEngine()
        // Android lets an attached, visible engine lock its surface; the test stands in for that.
        WallpaperService.Engine::class.java.getDeclaredField("mDrawingAllowed")
            .apply { isAccessible = true }.setBoolean(engine, true)
        engine.onCreate(engine.surfaceHolder)
        val surface = engine.surfaceHolder.surface
        // Drawing may land later, so the canvas is locked and posted again until Robolectric's
        // description of it mentions a drawn bitmap.
        eventually {
            val canvas = surface.lockCanvas(null).also { surface.unlockCanvasAndPost(it) }
            assertTrue(shadowOf(canvas).description, "Bitmap" in shadowOf(canvas).description)
        }
    }
}
