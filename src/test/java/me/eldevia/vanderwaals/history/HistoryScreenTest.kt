/*
 * Drives the My wallpapers route of the main activity with three history rows, applied a minute,
 * 30 hours and 40 days before now. It checks the section headers and the order of the cards. It
 * then taps Like and checks both the newest row's feedback and the liked ids in the stored
 * preferences. After that it opens a card full screen and closes it. A second test launches with
 * no history and checks the empty state.
 */
package me.eldevia.vanderwaals.history

import app.data.storage.BookmarkDao
import app.data.storage.HistoryDao
import app.data.storage.MetadataDao
import app.di.ApplicationComponentImpl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import me.eldevia.vanderwaals.ScreenText
import me.eldevia.vanderwaals.VanderwaalsApplication
import me.eldevia.vanderwaals.data.entity.WallpaperHistory
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import me.eldevia.vanderwaals.eventually
import me.eldevia.vanderwaals.launchMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The gallery route shows the history grouped Today / Yesterday / by month; a like is stored on the row and in the
 * preferences; a tapped card opens its wallpaper full screen until Close.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class HistoryScreenTest {
    private fun shown() = ScreenText.windows().flatMap { ScreenText.of(it) }

    @Test
    fun historyIsGroupedAndALikeUpdatesRowAndPreferences() {
        val component = (launchMainActivity().application as VanderwaalsApplication).generatedComponent() as ApplicationComponentImpl
        val history = component.historyDaoProvider.get() as HistoryDao
        fun row(id: String) = WallpaperMetadata(id, "u", "t", "github", "art", emptyList(), 50, 50, floatArrayOf(1f, 0f, 0f, 0f), "1x1")
        val now = System.currentTimeMillis()
        // 40 days back always falls in an earlier month, since no month is longer than 31 days, so
        // this row's header is a month name.
        val old = now - 40L * 24 * 3600 * 1000
        // runBlocking yields the last insert's id, which belongs to the row applied a minute ago
        // and shown under Today.
        val todayId = runBlocking {
            (component.metadataDaoProvider.get() as MetadataDao).insertAll(listOf(row("w-a"), row("w-b"), row("w-c")))
            history.insert(WallpaperHistory(wallpaperId = "w-c", appliedAt = old))
            history.insert(WallpaperHistory(wallpaperId = "w-b", appliedAt = now - 30L * 3600 * 1000))
            history.insert(WallpaperHistory(wallpaperId = "w-a", appliedAt = now - 60_000))
        }
        ScreenText.click("My wallpapers")
        // The header is formatted with the default locale, so the expected text follows the device
        // locale.
        val month = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Date(old))
        eventually {
            // Only headers and card ids are kept, so other text on the screen cannot disturb the
            // order check.
            val rows = shown().filter { it == "Today" || it == "Yesterday" || it == month || it.startsWith("w-") }
            assertEquals(listOf("Today", "w-a", "Yesterday", "w-b", month, "w-c"), rows)
        }

        // The checks below expect this Like to act on the Today card, which is the first in the
        // list.
        ScreenText.click("Like")
        eventually {
            assertEquals("like", runBlocking { history.getById(todayId) }!!.userFeedback)
            // The preferences must list exactly w-a as liked.
            assertEquals(listOf("w-a"), runBlocking { (component.bookmarkDaoProvider.get() as BookmarkDao).getUserPreferences() }!!.likedWallpaperIds)
            assertTrue("Preferences updated" in shown())
        }

        ScreenText.click("w-b")
        eventually { assertTrue(shown().toString(), "Close" in shown()) }
        ScreenText.click("Close")
        eventually { assertFalse("Close" in shown()) }
    }

    @Test
    fun emptyHistoryShowsTheEmptyState() {
        launchMainActivity()
        ScreenText.click("My wallpapers")
        eventually { assertTrue(shown().toString(), "No wallpapers applied yet" in shown()) }
    }
}
