package app.wallpaper.ui

/**
 * The screens new wallpapers are applied to (the settings screen calls it ApplyTo, the onboarding
 * list WallpaperScreenSelection). The order is relied on by the stored "lock_screen",
 * "home_screen", "both" and "both_different".
 */
enum class DisplayMode(val label: String) {
    LOCK_SCREEN("Lock Screen"),
    HOME_SCREEN("Home Screen"),
    BOTH("Both Screens"),
    BOTH_DIFFERENT("Both (Different Wallpapers)"),
}
