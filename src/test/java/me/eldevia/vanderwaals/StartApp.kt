package me.eldevia.vanderwaals

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.initialization.InitializationViewModel
import java.io.File
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * The README's start command: points the app's hosts at the catalog stand-in (unless
 * -Dvanderwaals.manifest.url names one), creates the Application from the manifest, launches
 * MainActivity on an empty catalog, waits for its start-up sync, prints the texts its screen shows
 * and writes a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        if (System.getProperty("vanderwaals.manifest.url") == null) startCatalogStandIn()
        val activity = launchMainActivity(onboarded = false, catalog = false)
        eventually { assertTrue(ViewModelProvider(activity)[InitializationViewModel::class.java].isReady.value) }
        ShadowLog.getLogsForTag("CatalogSyncWorker").forEach { println("CatalogSyncWorker: ${it.msg}") }
        val root = activity.window.decorView
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        println("MainActivity shows:")
        ScreenText.of(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png", "target/screen.png"))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }

    /** Starts stubs/catalog-server on port 18089 (the port the sample's image URLs name), serving the sample catalog beside it, and points both hosts at it. */
    private fun startCatalogStandIn() {
        val sample = "stubs/catalog-server/sample"
        val server = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/catalog-server/CatalogServer.java", "18089", sample, sample)
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        Runtime.getRuntime().addShutdownHook(Thread(server::destroy))
        val line = server.inputStream.bufferedReader().readLine() // "Catalog stand-in on http://localhost:PORT/"
        println("$line serving $sample")
        val url = line.substringAfter(" on ")
        System.setProperty("vanderwaals.manifest.url", url)
        System.setProperty("vanderwaals.bing.url", url)
    }
}
