/*
 * Replaces the activity's content with WelcomeScreen after storing one wallpaper and a history row
 * applied now, then checks the screen against those rows. Like must write like to that history row
 * and show a confirmation. The source link must start an activity whose data is the collection
 * address. Change now must enqueue exactly one work item tagged manual_change, and History must
 * call onStart. The NoLiveWallpaper shadow is installed through Config, so reads of the wallpaper
 * info return null.
 */
package me.eldevia.vanderwaals.main

import android.app.WallpaperInfo
import android.app.WallpaperManager
import androidx.activity.compose.setContent
import app.data.storage.HistoryDao
import app.data.storage.MetadataDao
import app.di.ApplicationComponentImpl
import app.main.WelcomeScreen
import kotlinx.coroutines.runBlocking
import me.eldevia.vanderwaals.ScreenText
import me.eldevia.vanderwaals.VanderwaalsApplication
import me.eldevia.vanderwaals.data.entity.WallpaperHistory
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import me.eldevia.vanderwaals.eventually
import me.eldevia.vanderwaals.launchMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import androidx.work.WorkManager
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Robolectric's own WallpaperManager shadow needs a class SDK 35 lacks: here no live wallpaper runs. */
@Implements(WallpaperManager::class)
class NoLiveWallpaper {
    /**
     * Returning null reports that no live wallpaper is set.
     */
    @Implementation
    fun getWallpaperInfo(): WallpaperInfo? = null
}

/**
 * The main screen shows the latest history row's wallpaper; the sheet's Like records the feedback on that
 * row, its source link opens the collection, Change now enqueues a manual change, History leaves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NoLiveWallpaper::class])
class WelcomeScreenTest {
    private fun shown() = ScreenText.windows().flatMap { ScreenText.of(it) }

    @Test
    fun showsTheCurrentWallpaperAndLikeRecordsItsFeedback() {
        val activity = launchMainActivity()
        val component = (activity.application as VanderwaalsApplication).generatedComponent() as ApplicationComponentImpl
        val history = component.historyDaoProvider.get() as HistoryDao
        // Keeps the inserted history row's id, so the test can read its feedback after Like.
        val id = runBlocking {
            (component.metadataDaoProvider.get() as MetadataDao).insertAll(listOf(
                WallpaperMetadata("w-cur", "u", "t", "github", "art", emptyList(), 50, 50, floatArrayOf(1f, 0f), "1x1")))
            history.insert(WallpaperHistory(wallpaperId = "w-cur", appliedAt = System.currentTimeMillis()))
        }
        var started = false
        // onStart only sets a flag, so the History tap can be observed without any navigation
        // taking place.
        activity.setContent { WelcomeScreen(onStart = { started = true }, onSkip = {}) }
        eventually { assertTrue(shown().toString(), "w-cur" in shown()) }

        ScreenText.click("Like")
        eventually {
            assertEquals("like", runBlocking { history.getById(id) }!!.userFeedback)
            assertTrue(shown().toString(), "Marked as liked" in shown())
        }
        ScreenText.click("From Community Collection")
        // nextStartedActivity returns the activity start recorded by the click, so its data string
        // must be the collection address.
        assertEquals("https://github.com/wallpaper-curator/walls", shadowOf(activity).nextStartedActivity.dataString)
        ScreenText.click("Change now")
        // A single tap must leave exactly one work item carrying the tag.
        eventually { assertEquals(1, WorkManager.getInstance(activity).getWorkInfosByTag("manual_change").get().size) }
        ScreenText.click("History")
        assertTrue(started)
    }
}
