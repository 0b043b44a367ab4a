package me.eldevia.vanderwaals.network.dto

/**
 * Response object for Bing API.
 */
data class BingWallpaperDto(
    val images: List<BingImageDto>
)
