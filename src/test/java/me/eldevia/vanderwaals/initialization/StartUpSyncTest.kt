/*
 * Launches the main activity with no catalog and follows the start-up view model through the
 * catalog sync worker. A mock server answers both the manifest request and the image-archive
 * request, using a status code that the test flips from 500 to 200. As a result, every sync fails
 * at first and later succeeds. WorkManager is initialised with the Robolectric system clock, so
 * the retry back-off elapses as the looper is idled. The test checks the failed state, then the
 * download-progress subtitle, then a retried sync that ends with both manifest entries available.
 */
package me.eldevia.vanderwaals.initialization

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.initialization.InitializationViewModel
import app.ui.MainActivityAction
import java.time.Duration
import me.eldevia.vanderwaals.launchMainActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystem
import app.wallpaper.network.DownloadProgress

/** The start-up view model as DI builds it: an empty catalog is synced as "catalog_sync_initial"; a failed sync shows "Sync Failed" and can be retried. */
@RunWith(RobolectricTestRunner::class)
class StartUpSyncTest {
    private val server = MockWebServer()
    @Volatile private var status = 500

    /**
     * Each entry's url points back at the mock server under the entry id.
     */
    private fun entry(id: String) = """{"id":"$id","url":"${server.url("/$id.jpg")}","source":"github","category":"nature",""" +
        """"colors":["#112233"],"brightness":40,"contrast":50,"embedding":${List(576) { 0.01 }},"resolution":"1x1"}"""

    @Test
    fun emptyCatalogSyncsAndAFailedSyncIsRetried() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Image-archive requests get an empty image list, and every other path gets the
                // two-entry manifest; both use the current status code.
                val body = if ("HPImageArchive" in request.path!!) """{"images":[]}""" else
                    """{"version":"2.0","last_updated":"d","model_version":"m","embedding_dim":576,"total_wallpapers":2,"wallpapers":[${entry("a")},${entry("b")}]}"""
                return MockResponse().setResponseCode(status).setBody(body)
            }
        }
        System.setProperty("vanderwaals.manifest.url", server.url("/main/").toString())
        System.setProperty("vanderwaals.bing.url", server.url("/").toString())
        // WorkManager's clock is the looper's, so the retry back-off passes as the test idles it.
        val app = RuntimeEnvironment.getApplication() as Configuration.Provider
        // This must run before the activity launches, so the sync is scheduled on this configured
        // WorkManager.
        WorkManager.initialize(app as Context, Configuration.Builder(app.workManagerConfiguration).setClock { ShadowSystem.currentTimeMillis() }.build())
        val activity = launchMainActivity(catalog = false)
        val viewModel = ViewModelProvider(activity)[InitializationViewModel::class.java]

        // Every run of the worker fails (after its retries): the screen says so and stops loading.
        waitFor { viewModel.statusMessage.value == "Sync Failed" }
        val work = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("catalog_sync_initial").get()
        assertEquals(WorkInfo.State.FAILED, work.single().state)
        assertEquals(false, viewModel.isLoading.value)

        // A fraction of 0.5 with 5 MiB of 10 MiB must read 5.0 MB / 10.0 MB (50%), so the byte
        // counts are shown divided by 1024×1024 and the fraction as a whole percent.
        viewModel.downloadProgressManager.progressState.value = DownloadProgress(5L shl 20, 10L shl 20, 0.5f, false)
        waitFor { viewModel.subtitle.value == "Downloading: 5.0 MB / 10.0 MB (50%)" }
        assertEquals("Downloading Catalog", viewModel.statusMessage.value)

        status = 200
        // This invocation is expected to rerun the sync, which now succeeds with status 200.
        MainActivityAction(viewModel, 1).invoke()
        waitFor { viewModel.isReady.value }
        assertEquals("Wallpapers Ready", viewModel.statusMessage.value)
        // Both manifest entries are stored, which gives the count of 2.
        assertEquals("2 wallpapers available", viewModel.subtitle.value)
        server.shutdown()
    }

    /** Runs the main looper, whose clock also drives the worker's retry back-off, until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // Allows up to 20 seconds of wall time; each round jumps the looper clock by 5 seconds, so
        // back-off delays pass in few rounds.
        val end = System.nanoTime() + 20_000_000_000
        while (!done()) {
            check(System.nanoTime() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            Thread.sleep(50)
        }
    }
}
