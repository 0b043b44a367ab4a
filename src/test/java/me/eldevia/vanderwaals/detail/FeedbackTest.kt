/*
 * Exercises the like and dislike actions of MainViewModel, obtained from the DI graph, against one
 * wallpaper. Constructing the class writes that wallpaper's cached image and its history row. The
 * view model is created only after this setup and is awaited until it reports Loaded, since the
 * actions work on the loaded current wallpaper. Each action goes through react, which resets the
 * stored preference vector, runs the action with error and success callbacks, and returns the
 * cosine similarity between the updated vector and the wallpaper's embedding.
 */
package me.eldevia.vanderwaals.detail

import app.detail.DislikeCurrentWallpaper
import app.detail.LikeCurrentWallpaper
import app.detail.MainUiState
import app.detail.MainViewModel
import app.di.ViewModelSwitchingProvider
import color.ColorPalette
import kotlinx.coroutines.runBlocking
import me.eldevia.vanderwaals.appComponent
import me.eldevia.vanderwaals.data.entity.UserPreferences
import me.eldevia.vanderwaals.data.entity.WallpaperHistory
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import me.eldevia.vanderwaals.db
import me.eldevia.vanderwaals.eventually
import me.eldevia.vanderwaals.jpeg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Like and dislike of the current wallpaper, on MainViewModel as the graph builds it. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class FeedbackTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = appComponent()
    private val db = component.db
    /**
     * This is a unit vector along the first axis. The reset vector (0.6, 0.8) has a cosine of 0.6
     * with it, which is the threshold both assertions compare against.
     */
    private val embedding = floatArrayOf(1f, 0f)
    /**
     * Field initialisers run in declaration order, so the cache file and rows exist before the
     * view model below is built; the value kept is the new history row's id.
     */
    private val historyId = runBlocking {
        // The wallpaper is cached, as after its change: the composition is analysed from it.
        java.io.File(app.cacheDir, "wallpapers").apply { mkdirs() }.resolve("sea.jpg").writeBytes(jpeg(android.graphics.Color.BLUE))
        db.metadataDao().insert(WallpaperMetadata("sea", "http://localhost/sea.jpg", "t", "github", "nature", listOf("#0000ff"), 80, 50, embedding, "60x40", null))
        db.historyDao().insert(WallpaperHistory(wallpaperId = "sea", appliedAt = 1L))
    }
    private val viewModel = (ViewModelSwitchingProvider(component, null, 6).get() as MainViewModel).also { vm ->
        eventually { assertTrue(vm.uiState.value is MainUiState.Loaded) }
    }

    /**
     * Inserting the preferences row before each action resets the starting point, so both the like
     * and the dislike are measured from a cosine of 0.6.
     */
    private fun react(action: suspend MainViewModel.((String) -> Unit, () -> Unit) -> Unit): Float = runBlocking {
        db.bookmarkDao().insert(UserPreferences(mode = "personalized", preferenceVector = floatArrayOf(0.6f, 0.8f)))
        var done = false
        // Any reported error fails the test, and done proves that the success callback ran before
        // the call returned.
        viewModel.action({ throw AssertionError(it) }, { done = true })
        assertTrue(done)
        ColorPalette.cosineSimilarity(db.bookmarkDao().getUserPreferences()!!.preferenceVector, embedding)
    }

    @Test
    fun likeAndDislikeMovePreferencesApartAndMarkTheHistoryRow() = runBlocking {
        assertTrue(react { e, s -> LikeCurrentWallpaper(e, s) } > 0.6f)
        assertEquals("like", db.historyDao().getById(historyId)!!.userFeedback)
        val afterLike = db.compositionDao().getPreference()!!
        // A like of this image must lift the stored average symmetry above 0.5, and the dislike
        // later must lower it again.
        assertTrue(afterLike.averageSymmetry > 0.5f)

        assertTrue(react { e, s -> DislikeCurrentWallpaper(e, s) } < 0.6f)
        val row = db.historyDao().getById(historyId)!!
        assertEquals("dislike", row.userFeedback)
        assertNotNull(row.feedbackContext)
        // One like followed by one dislike on the same category and colour leaves one of each.
        assertEquals(1 to 1, db.categoryDao().getPreference("nature")!!.let { it.likes to it.dislikes })
        assertEquals(1 to 1, db.preferenceDao().getPreference("#0000ff")!!.let { it.likes to it.dislikes })
        assertTrue(db.compositionDao().getPreference()!!.averageSymmetry < afterLike.averageSymmetry)
    }
}
