package colorspace

/** Compose graphics' ColorSpaces under the name the copies use: the Oklab space colour animation interpolates in. */
object ColorSpaces {
    @JvmField val intermediate: androidx.compose.ui.graphics.colorspace.ColorSpace =
        androidx.compose.ui.graphics.colorspace.ColorSpaces.Oklab
}
