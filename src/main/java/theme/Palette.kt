package theme

/** The accent of the onboarding screens as a packed colour: ColorPalette's accent blue. */
object Palette {
    @JvmField val accent: Long = ColorPalette.accentBlue
}
