/*
 * Renders the app into bitmaps to check its theme colours: the home background under the system's
 * night mode or a stored light mode, and a settings card and its row text under a stored dark mode
 * on a light system. Native graphics mode lets drawing the decor view onto a Canvas produce real
 * pixels. The class runs in night mode; the last test overrides the qualifiers for a tall
 * light-mode screen so the settings rows fit on screen.
 */
package me.eldevia.vanderwaals.theme

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.runBlocking
import me.eldevia.vanderwaals.ScreenText
import me.eldevia.vanderwaals.eventually
import me.eldevia.vanderwaals.launchMainActivity
import me.eldevia.vanderwaals.settingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import theme.Theme

/** The home screen's background and a settings card, drawn under the app's theme, in a night-mode (or a light) system. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "night")
class AppThemeTest {
    /**
     * Samples a pixel 2 px from the left edge at half the height, e.g. (2, 400) on an
     * 800-pixel-high root.
     */
    private fun background(): Int {
        val root = launchMainActivity().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return bitmap.getPixel(2, root.height / 2)
    }

    @Test
    fun followsTheSystemsNightModeWhenNoModeIsStored() {
        // No theme mode is stored here, so the night-mode system must give the dark background.
        assertEquals(Theme.darkColors.background.toArgb(), background())
    }

    @Test
    fun theStoredModeWinsOverTheSystem() {
        // Stored before launch, so the first frame already uses the stored light mode.
        runBlocking { settingsStore().saveThemeMode("light") }
        assertEquals(Theme.lightColors.background.toArgb(), background())
    }

    @Test
    @Config(qualifiers = "w411dp-h4000dp-notnight")
    fun aSettingsCardIsDarkUnderTheStoredDarkModeOnALightSystem() {
        runBlocking { settingsStore().saveThemeMode("dark") }
        val root = launchMainActivity().window.decorView
        ScreenText.click("Settings")
        eventually { assertTrue("Theme" in ScreenText.of(root)) }
        fun bounds(text: String) = ScreenText.node(text, root).boundsInWindow
        val theme = bounds("Theme")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Samples 4 px left of the Theme label at its vertical centre, a point on the card behind
        // the text, which must be near black.
        val card = android.graphics.Color.valueOf(bitmap.getPixel(theme.left.toInt() - 4, theme.center.y.toInt()))
        assertTrue("$card", card.luminance() < 0.1f)
        // The rows drawn by components.SettingsItem ("Sync Now") take the light text too.
        val sync = bounds("Sync Now")
        // The brightest pixel anywhere inside the Sync Now text bounds; light text on the dark
        // card must exceed 0.5 luminance.
        val brightest = (sync.left.toInt() until sync.right.toInt()).maxOf { x ->
            (sync.top.toInt() until sync.bottom.toInt()).maxOf { y -> android.graphics.Color.valueOf(bitmap.getPixel(x, y)).luminance() }
        }
        assertTrue("$brightest", brightest > 0.5f)
    }
}
