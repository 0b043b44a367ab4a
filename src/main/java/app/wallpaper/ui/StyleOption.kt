package app.wallpaper.ui

/**
 * The sample styles offered beside the upload ("OR CHOOSE A STYLE"); picking one matches against
 * the catalog wallpapers of [category]. The order fixes each card's accent colour and icon.
 */
enum class StyleOption(val displayName: String, val category: String) {
    NATURE("Nature", "nature"),
    MINIMAL("Minimal", "minimal"),
    DARK("Dark", "dark"),
    SPACE("Space", "space"),
    ABSTRACT("Abstract", "abstract"),
    ANIME("Anime", "anime"),
}
