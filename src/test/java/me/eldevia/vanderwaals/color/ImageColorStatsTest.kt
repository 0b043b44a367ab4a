/*
 * Analyses a uniform 100×60 bitmap of sRGB grey 128 with the ImageColorStats taken from the DI
 * graph, then checks its brightness, saturation, contrast and first dominant Lab colour.
 */
package me.eldevia.vanderwaals.color

import android.graphics.Bitmap
import android.graphics.Color
import app.color.ImageColorStats
import app.color.LabColor
import me.eldevia.vanderwaals.appComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageColorStatsTest {
    @Test
    fun midGreyGivesItsBrightnessSaturationAndLab() {
        val stats = appComponent().imageColorStatsProvider.get() as ImageColorStats
        val red = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(128, 128, 128)) }
        val analysis = stats.analyze(red)
        // 128/255 is about 0.502, which is inside the 0.01 tolerance of 0.5.
        assertEquals(0.5f, analysis.brightness, 0.01f)
        assertEquals(0f, analysis.saturation, 0.01f)
        // A single-colour image has no spread of values, so its contrast is expected to be zero.
        assertEquals(0f, analysis.contrast, 0.01f)
        // sRGB 128 grey is L 53.6 in CIE Lab (D65): the gamma comes off before the XYZ matrix
        val lab = analysis.dominantColors.first() as LabColor
        assertEquals(53.6f, lab.lightness, 2f)
        // A neutral grey has equal channels, so both Lab chroma axes are expected to be near zero.
        assertEquals(0f, lab.aComponent, 2f)
        assertEquals(0f, lab.bComponent, 2f)
    }
}
