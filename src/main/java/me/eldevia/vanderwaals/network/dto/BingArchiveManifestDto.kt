/*
 * Wraps the archive manifest's list of wallpaper entries as one object.
 */
package me.eldevia.vanderwaals.network.dto

data class BingArchiveManifestDto(
    val wallpapers: List<BingArchiveWallpaperDto>
)
