package me.eldevia.vanderwaals

import app.data.storage.MetadataDao
import app.di.ApplicationComponentImpl
import kotlinx.coroutines.runBlocking
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrowseWallpapersTest {
    @Test
    fun browseListsTheSyncedCatalogSortedByCategory() {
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
    }
}
