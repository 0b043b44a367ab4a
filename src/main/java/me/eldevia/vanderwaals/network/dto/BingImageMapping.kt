package me.eldevia.vanderwaals.network.dto

import okhttp3.HttpUrl

/**
 * A Bing archive image as a manifest entry. Bing's urls are relative to its host, so they are
 * resolved against [host], the address the answer came from. Bing gives no embedding or colour
 * data, so those stay empty and the scores neutral.
 */
fun BingImageDto.toWallpaperDto(host: HttpUrl): WallpaperDto {
    val imageUrl = host.resolve(url)?.toString() ?: url
    return WallpaperDto(
        id = "bing_$startdate",
        url = imageUrl,
        // Bing's url is the 1920x1080 rendition; it also serves as the preview.
        thumbnail = imageUrl,
        source = "bing",
        category = "bing",
        colors = emptyList(),
        brightness = 50,
        contrast = 50,
        embedding = emptyList(),
        resolution = "1920x1080",
        attribution = copyright.ifBlank { null },
    )
}

/** Bing's answer as a manifest, so that it becomes rows through [toWallpaperEntities]. */
fun BingWallpaperDto.toManifestDto(host: HttpUrl): ManifestDto {
    val entries = images.map { it.toWallpaperDto(host) }
    return ManifestDto(
        version = "1",
        lastUpdated = images.firstOrNull()?.startdate ?: "",
        modelVersion = "bing",
        totalWallpapers = entries.size,
        wallpapers = entries,
    )
}
