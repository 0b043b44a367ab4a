package theme

/**
 * The glass cards' accents as packed colours: a highlighted card takes mint when active and pearl
 * when not (ColorPalette's, as GlassCardToggleContent picks them).
 */
object AppColors {
    @JvmField val ActiveAccent: Long = ColorPalette.mint
    @JvmField val InactiveAccent: Long = ColorPalette.pearl
}
