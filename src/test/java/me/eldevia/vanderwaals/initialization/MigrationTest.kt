package me.eldevia.vanderwaals.initialization

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.data.storage.MetadataDao
import app.di.ApplicationComponentImpl
import app.initialization.InitializationViewModel
import app.ui.MainActivityAction
import java.time.Duration
import kotlinx.coroutines.runBlocking
import me.eldevia.vanderwaals.VanderwaalsApplication
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import me.eldevia.vanderwaals.bindRoomInvalidation
import me.eldevia.vanderwaals.launchMainActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Wallpapers stored by an older version (other embedding size) ask for the migration, which replaces them from manifest_v2.json. */
@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    @Test
    fun oldWallpapersAreMigratedFromTheManifest() {
        val server = MockWebServer()
        val entry = """{"id":"new","url":"u","source":"github","category":"c","colors":[],"brightness":1,"contrast":1,"embedding":${List(576) { 0.1 }},"resolution":"1x1"}"""
        server.enqueue(MockResponse().setBody("""{"version":"2.0","last_updated":"d","model_version":"m","embedding_dim":576,"total_wallpapers":1,"wallpapers":[$entry]}"""))
        System.setProperty("vanderwaals.manifest.url", server.url("/main/").toString())
        // Stored before the launch: the start-up view model checks the stored wallpapers as it starts.
        bindRoomInvalidation()
        val component = (RuntimeEnvironment.getApplication() as VanderwaalsApplication).generatedComponent() as ApplicationComponentImpl
        val dao = component.metadataDaoProvider.get() as MetadataDao
        runBlocking { dao.insertAll(listOf(WallpaperMetadata("old", "u", "t", "github", "c", emptyList(), 1, 1, FloatArray(4), "1x1"))) }
        val activity = launchMainActivity()

        val viewModel = ViewModelProvider(activity)[InitializationViewModel::class.java]
        idleUntil { viewModel.isMigrationNeeded.value }
        MainActivityAction(viewModel, 0).invoke()
        idleUntil { viewModel.migrationStatus.value == "Updated 1 wallpapers!" }
        idleUntil { !viewModel.isMigrationNeeded.value && !viewModel.isMigrating.value }
        assertEquals(listOf("new"), runBlocking { dao.getAll() }.map { it.id })
        server.shutdown()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.nanoTime() + 10_000_000_000
        while (!done()) {
            check(System.nanoTime() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }
}
