/*
 * Draws a live wallpaper: each engine combines five settings flows into one image URI, decodes it
 * off the main thread and paints it centre-cropped. Its main-thread scope collects from onCreate
 * until onDestroy. The decoded bitmap is shared between that collector and draw(), which also runs
 * on surface changes and when the wallpaper becomes visible.
 */
package me.eldevia.vanderwaals.feature.wallpaper.data

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.WallpaperSettings

/**
 * The live wallpaper: draws the active wallpaper, or, when time-based switching is on, the light,
 * dark or dynamic one by the system's night mode.
 */
class InstanceWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = InstanceEngine()

    inner class InstanceEngine : Engine() {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        private val settings = WallpaperSettings(this@InstanceWallpaperService)
        private var bitmap: Bitmap? = null

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            scope.launch {
                // combine waits until all five flows have emitted, then emits again on every
                // change, and each emission reloads and redraws.
                combine(
                    settings.getActiveWallpaperUri(),
                    settings.getTimeBasedWallpaperEnabled(),
                    settings.getLightWallpaperUri(),
                    settings.getDarkWallpaperUri(),
                    settings.getAmoledWallpaperUri(),
                ) { active, timeBased, light, dark, amoled ->
                    if (timeBased) pickByNightMode(light, dark, amoled) ?: active else active
                }.collect { uri ->
                    bitmap = uri?.let { load(it) }
                    // A null URI or a failed decode leaves bitmap null, so draw paints plain
                    // black.
                    draw()
                }
            }
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            draw()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) draw()
        }

        override fun onDestroy() {
            scope.cancel()
            super.onDestroy()
        }

        private fun pickByNightMode(light: String?, dark: String?, amoled: String?): String? {
            val night = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
            // At night dark is used, or amoled if dark is unset; by day only light. A null result
            // makes the caller fall back to the active URI.
            return if (night) dark ?: amoled else light
        }

        // Errors while opening or decoding, a missing stream and an undecodable image all give
        // null.
        private suspend fun load(uri: String): Bitmap? = withContext(Dispatchers.IO) {
            runCatching {
                contentResolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it) }
            }.getOrNull()
        }

        fun draw() {
            val holder = surfaceHolder ?: return
            // If lockCanvas throws or returns null, nothing is drawn this time.
            val canvas: Canvas = runCatching { holder.lockCanvas() }.getOrNull() ?: return
            try {
                canvas.drawColor(Color.BLACK)
                val image = bitmap ?: return
                // Centre-crop the image onto the surface.
                val scale = maxOf(canvas.width / image.width.toFloat(), canvas.height / image.height.toFloat())
                // Example: a 1080×2400 canvas and a 2000×2000 image give scale = max(0.54, 1.2) =
                // 1.2, a 900×2000 source rectangle, left = 550 and top = 0, so the sides are
                // cropped.
                val w = (canvas.width / scale).toInt()
                val h = (canvas.height / scale).toInt()
                val left = (image.width - w) / 2
                val top = (image.height - h) / 2
                canvas.drawBitmap(image, Rect(left, top, left + w, top + h), Rect(0, 0, canvas.width, canvas.height), null)
            } finally {
                // Reached on every path after a successful lock, including the early return when
                // no bitmap is loaded.
                holder.unlockCanvasAndPost(canvas)
            }
        }
    }
}
