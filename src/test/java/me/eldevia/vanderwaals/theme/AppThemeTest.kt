package me.eldevia.vanderwaals.theme

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.runBlocking
import me.eldevia.vanderwaals.launchMainActivity
import me.eldevia.vanderwaals.settingsStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import theme.ChipStyles

/** The home screen's background, drawn under the app's theme, in a night-mode system. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "night")
class AppThemeTest {
    private fun background(): Int {
        val root = launchMainActivity().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return bitmap.getPixel(2, root.height / 2)
    }

    @Test
    fun followsTheSystemsNightModeWhenNoModeIsStored() {
        assertEquals(ChipStyles.selectedColors.background.toArgb(), background())
    }

    @Test
    fun theStoredModeWinsOverTheSystem() {
        runBlocking { settingsStore().saveThemeMode("light") }
        assertEquals(ChipStyles.unselectedColors.background.toArgb(), background())
    }
}
