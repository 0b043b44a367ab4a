/*
 * Drives the real main activity through Settings into the analytics screen, then reads the visible
 * text of the windows to check what the screen shows. The first test seeds a category row, then
 * makes the category load fail by renaming the category table in raw SQL. It renames the table
 * back before tapping Retry, so the second load returns the same row. The second test stores one
 * wallpaper and records a like through the use case from the DI graph before it opens the screen.
 * Both tests rely on eventually to retry their assertions while the UI settles.
 */
package me.eldevia.vanderwaals.analytics

import app.data.storage.MetadataDao
import app.di.ApplicationComponentImpl
import app.usecase.UpdatePreferencesUseCase
import engagement.WallpaperAction
import kotlinx.coroutines.runBlocking
import me.eldevia.vanderwaals.ScreenText
import me.eldevia.vanderwaals.VanderwaalsApplication
import me.eldevia.vanderwaals.data.VanderwaalsDatabase
import me.eldevia.vanderwaals.data.entity.CategoryPreference
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import me.eldevia.vanderwaals.eventually
import me.eldevia.vanderwaals.launchMainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner

/**
 * The analytics screen, opened from the settings' insights card: a failed load shows the error, and Retry loads the
 * category insights; after a like the learning status shows the feedback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class AnalyticsScreenTest {
    /**
     * Collects the text of every window ScreenText reports into one list; the checks call it again
     * on each read because the screen changes between reads.
     */
    private fun shown() = ScreenText.windows().flatMap { ScreenText.of(it) }

    @Test
    fun failedLoadShowsTheErrorAndRetryShowsTheCategoryInsights() {
        val activity = launchMainActivity()
        val component = (activity.application as VanderwaalsApplication).generatedComponent() as ApplicationComponentImpl
        val db = component.databaseProvider.get() as VanderwaalsDatabase
        val sql = db.openHelper.writableDatabase
        runBlocking { db.categoryDao().upsert(CategoryPreference("city_lights", likes = 3, dislikes = 1)) }
        // Renaming rather than dropping keeps the seeded row, so restoring the name before Retry
        // brings back exactly 3 likes and 1 dislike.
        sql.execSQL("ALTER TABLE category_preferences RENAME TO hidden_preferences")

        ScreenText.click("Settings")
        eventually { assertTrue(shown().toString(), "Analytics" in shown()) }
        ScreenText.click("Analytics")
        eventually { assertTrue(shown().toString(), "Oops!" in shown() && "Retry" in shown()) }

        sql.execSQL("ALTER TABLE hidden_preferences RENAME TO category_preferences")
        ScreenText.click("Retry")
        eventually {
            val texts = shown()
            // Only the suffix is matched, because the category is expected to appear as City
            // Lights after some leading text.
            assertTrue(texts.toString(), texts.any { it.endsWith(" City Lights") })
            assertTrue(texts.toString(), "3 likes, 1 dislikes" in texts && "Oops!" !in texts)
        }
    }

    @Test
    fun afterALikeInPersonalizedModeTheLearningStatusShowsTheFeedback() {
        val activity = launchMainActivity()
        val component = (activity.application as VanderwaalsApplication).generatedComponent() as ApplicationComponentImpl
        val liked = WallpaperMetadata("w-like", "u", "t", "github", "art", emptyList(), 50, 50, FloatArray(576) { 0.1f }, "1x1")
        runBlocking {
            (component.metadataDaoProvider.get() as MetadataDao).insertAll(listOf(liked))
            (component.updatePreferencesUseCaseProvider.get() as UpdatePreferencesUseCase)(liked, WallpaperAction.LIKE)
        }
        ScreenText.click("Settings")
        eventually { assertTrue(shown().toString(), "Analytics" in shown()) }
        ScreenText.click("Analytics")
        // A single like is expected to count as one interaction and to replace the idle status
        // text.
        eventually { assertTrue(shown().toString(), "Ready to Learn" !in shown() && "1 interactions analyzed" in shown()) }
    }
}
