/*
 * Checks that saving the current wallpaper downloads it from a local mock server and inserts it
 * into MediaStore. A wallpaper row pointing at the server and a history row are stored before the
 * view model is built, and the test waits until the view model reports Loaded. Once
 * DownloadCurrentWallpaper reports success, the content resolver must have recorded exactly one
 * image insert with the expected display name. The history row's feedback field must also be set.
 */
package me.eldevia.vanderwaals.detail

import android.graphics.Color
import android.provider.MediaStore
import app.detail.DownloadCurrentWallpaper
import app.detail.MainUiState
import app.detail.MainViewModel
import app.di.ViewModelSwitchingProvider
import kotlinx.coroutines.runBlocking
import me.eldevia.vanderwaals.appComponent
import me.eldevia.vanderwaals.data.entity.WallpaperHistory
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import me.eldevia.vanderwaals.db
import me.eldevia.vanderwaals.eventually
import me.eldevia.vanderwaals.jpeg
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Save the current wallpaper to the gallery, on MainViewModel as the graph builds it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaveToGalleryTest {
    @Test
    fun savesThroughMediaStoreAndRecordsTheDownload() = runBlocking {
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                // HEAD requests get an empty response, and every other request gets the blue JPEG
                // bytes whatever its path.
                override fun dispatch(request: RecordedRequest) =
                    if (request.method == "HEAD") MockResponse() else MockResponse().setBody(Buffer().write(jpeg(Color.BLUE)))
            }
        }
        val component = appComponent()
        val db = component.db
        // The url comes from the mock server so the download reaches it, and the id sea gives the
        // expected file name vanderwaals_sea.jpg.
        db.metadataDao().insert(WallpaperMetadata("sea", server.url("/sea.jpg").toString(), "t", "github", "nature", listOf("#0000ff"), 80, 50, floatArrayOf(1f, 0f), "60x40", null))
        val historyId = db.historyDao().insert(WallpaperHistory(wallpaperId = "sea", appliedAt = 1L))
        val viewModel = ViewModelSwitchingProvider(component, null, 6).get() as MainViewModel
        eventually { assertTrue(viewModel.uiState.value is MainUiState.Loaded) }

        var done = false
        viewModel.DownloadCurrentWallpaper({ throw AssertionError(it) }, { done = true })
        assertTrue(done)
        // single() fails if the save recorded no insert or more than one.
        val insert = shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), insert.uri)
        assertEquals("vanderwaals_sea.jpg", insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertNotNull(db.historyDao().getById(historyId)!!.userFeedback)
        server.shutdown()
    }
}
