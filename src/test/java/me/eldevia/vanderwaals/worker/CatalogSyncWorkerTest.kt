/*
 * Runs CatalogSyncWorker under Robolectric against a MockWebServer, with its repositories built by
 * hand over an in-memory Room database. serve fixes one status code for every request and answers
 * by path with manifest JSON or a Bing archive feed. worker builds one OkHttp client and two
 * Retrofit APIs and injects them through a WorkerFactory. The test's db, gson and progress store
 * are shared with the worker, so the assertions read what it wrote. serve must run before
 * startWork, because the dispatcher is consulted per request.
 */
package me.eldevia.vanderwaals.worker

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import app.photocache.ManifestRepository
import app.photocache.BingManifestRepository
import app.wallpaper.network.BingWallpaperApi
import app.wallpaper.network.DownloadProgressInterceptor
import app.wallpaper.network.DownloadProgressStore
import app.wallpaper.network.ManifestApi
import callback.ProgressCallback
import com.google.gson.Gson
import datastore.prefs.SettingsDataStore
import interceptor.UserAgentInterceptor
import kotlinx.coroutines.runBlocking
import me.eldevia.vanderwaals.data.VanderwaalsDatabase
import me.eldevia.vanderwaals.data.entity.Converters
import network.LocalManifestStore
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The catalog sync as the graph wires it (SwitchingProvider ids 8, 12, 17–23), against a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogSyncWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = MockWebServer()
    private val gson = Gson()
    /**
     * JUnit makes a new instance per test, so each test starts with an empty in-memory database;
     * Converters is built with the shared gson and handed to Room as an instance.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, VanderwaalsDatabase::class.java)
        .addTypeConverter(Converters(gson)).build()
    /**
     * Fed by the network interceptor through ProgressCallback; the success test expects it to
     * report done once the sync ends.
     */
    private val progress = DownloadProgressStore()

    @After
    fun tearDown() {
        // Closes the database before stopping the server, after the worker has finished in each
        // test.
        db.close()
        server.shutdown()
    }

    /**
     * The image url points back at the mock server, where dispatch answers it with an empty body.
     * Ids starting with "bing" get source "bing" and all others "github". The embedding is 576
     * values of 0.01, matching embedding_dim in manifest, and List.toString renders it as a JSON
     * array.
     */
    private fun entry(id: String) =
        """{"id":"$id","url":"${server.url("/images/$id.jpg")}","source":"${if (id.startsWith("bing")) "bing" else "github"}","category":"nature",""" +
            """"colors":["#112233"],"brightness":40,"contrast":50,"embedding":${List(576) { 0.01 }},"resolution":"1920x1080"}"""

    /**
     * total_wallpapers is the id count, e.g. three ids give 3.
     */
    private fun manifest(version: String, ids: List<String>) =
        """{"version":"$version","last_updated":"2026-01-01","model_version":"m","embedding_dim":576,""" +
            """"total_wallpapers":${ids.size},"wallpapers":[${ids.joinToString(",") { entry(it) }}]}"""

    private fun serve(status: Int) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // RecordedRequest.path is nullable; requests here always carry one.
                val path = request.path!!
                // Matched by substring, so any path that is not a manifest or the archive feed,
                // such as an image, gets an empty body.
                val body = when {
                    "manifest_v2" in path -> manifest("2.0", listOf("gh_1", "gh_2", "gh_3"))
                    "bing_manifest" in path -> manifest("1.0", listOf("bing_20250101"))
                    "HPImageArchive" in path -> """{"images":[{"startdate":"20260101","enddate":"20260102",""" +
                        """"url":"/th?id=OHR.A_1920x1080.jpg","urlbase":"/th?id=OHR.A","copyright":"c","copyrightlink":"l","title":"A","hsh":"h1"}]}"""
                    else -> ""
                }
                // The status applies to every path; on anything other than 200 the body is the
                // plain text "error".
                return MockResponse().setResponseCode(status).setBody(if (status == 200) body else "error")
            }
        }
    }

    private fun worker(): ListenableWorker = runBlocking {
        val client = OkHttpClient.Builder().addInterceptor(UserAgentInterceptor())
            .addNetworkInterceptor(DownloadProgressInterceptor(ProgressCallback(progress, 6))).build()
        // Retrofit requires a base url ending in "/"; the manifest API is rooted at /main/ and the
        // Bing API at the server root, both over the same client.
        fun retrofit(url: String) = Retrofit.Builder().baseUrl(url).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        val repository = ManifestRepository(
            retrofit(server.url("/main/").toString()).create(ManifestApi::class.java),
            LocalManifestStore(), db.metadataDao(), context,
        )
        val settings = SettingsDataStore(context)
        // Bing is switched on so the worker also syncs that source, which the bing count assertion
        // depends on.
        settings.setSourceEnabled("bing", true)
        val sessions = BingManifestRepository(repository, retrofit(server.url("/").toString()).create(BingWallpaperApi::class.java), settings)
        // The factory ignores the requested class name and always returns CatalogSyncWorker with
        // the hand-built repositories.
        TestListenableWorkerBuilder<CatalogSyncWorker>(context).setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(c: Context, name: String, params: WorkerParameters) =
                CatalogSyncWorker(c, params, sessions, repository)
        }).build()
    }

    @Test
    fun syncFillsTheCatalogFromTheManifestAndBing() = runBlocking {
        serve(200)
        val result = worker().startWork().get()
        // Compares classes so that a Success carrying any output data still passes.
        assertEquals(ListenableWorker.Result.success()::class, result::class)
        // Three github ids come from manifest_v2.
        assertEquals(3, db.metadataDao().getCountBySource("github"))
        // Only a lower bound is checked, since the server offers Bing entries both in
        // bing_manifest and in the HPImageArchive feed.
        assertTrue(db.metadataDao().getCountBySource("bing") >= 1)
        assertTrue(progress.progressFlow.value.isDone)
    }

    @Test
    fun serverErrorIsReportedAsRetryNotThrown() = runBlocking {
        serve(500)
        val result = worker().startWork().get()
        // retry() carries no data, so plain equality works; a thrown exception would fail the test
        // instead.
        assertEquals(ListenableWorker.Result.retry(), result)
        assertEquals(0, db.metadataDao().getCount())
    }
}
