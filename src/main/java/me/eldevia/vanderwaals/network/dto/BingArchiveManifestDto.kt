package me.eldevia.vanderwaals.network.dto

import e7.a_2

/**
 * Top-level manifest object; its only field is the list of archive entries.
 */
@a_2
data class BingArchiveManifestDto(
    val wallpapers: List<BingArchiveWallpaperDto>
)
