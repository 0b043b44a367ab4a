package me.eldevia.vanderwaals.feature.wallpaper.ui.settings

/** A wallpaper the visibility sheet offers: its URI (null when none is set), label and icon. */
data class AvailableWallpaper(
    val uri: String?,
    val label: String,
    val iconRes: Int,
    val version: Int,
)
