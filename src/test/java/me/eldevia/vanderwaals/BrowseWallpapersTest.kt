package me.eldevia.vanderwaals

import app.data.storage.MetadataDao
import app.di.ApplicationComponentImpl
import kotlinx.coroutines.runBlocking
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.os.Looper
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowseWallpapersTest {
    @Test
    fun browseListsTheSyncedCatalogSortedByCategoryAndTakesTheChosenOrder() {
        val activity = launchMainActivity()
        val component = (activity.application as VanderwaalsApplication).generatedComponent() as ApplicationComponentImpl
        val dao = component.metadataDaoProvider.get() as MetadataDao
        fun row(id: String, category: String, brightness: Int) =
            WallpaperMetadata(id, "u", "t", "github", category, emptyList(), brightness, 50, FloatArray(4), "1x1")
        runBlocking { dao.insertAll(listOf(row("w-dim", "art", 10), row("w-bright", "nature", 90))) }

        ScreenText.click("Browse wallpapers")
        fun ids() = ScreenText.windows().flatMap { ScreenText.of(it) }.filter { it.startsWith("w-") }
        // Sorted by category first: art before nature.
        eventually { assertEquals(listOf("w-dim", "w-bright"), ids()) }

        // While the menu is open its Popup asks for a frame on every frame (it polls its position);
        // Robolectric runs each frame at once, moving the clock, so idle() never ends: run a bounded
        // number of tasks instead.
        fun clickInMenu(text: String) {
            ScreenText.click(text, settle = false)
            repeat(300) { shadowOf(Looper.getMainLooper()).apply { if (!isIdle) runOneTask() } }
        }
        clickInMenu("Sort: Category")
        clickInMenu("Brightest first")
        eventually {
            assertTrue("Sort: Brightest first" in ScreenText.of(activity.window.decorView))
            assertEquals(listOf("w-bright", "w-dim"), ids())
        }
    }
}
