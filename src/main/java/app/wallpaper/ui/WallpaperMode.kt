package app.wallpaper.ui

/**
 * The way the wallpapers are picked, chosen on the mode selection screen. startSetup stores its
 * ordinal as the setup option.
 */
enum class WallpaperMode {
    DETAIL,
    MATCH,
}
