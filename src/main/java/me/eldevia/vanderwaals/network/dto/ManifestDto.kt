package me.eldevia.vanderwaals.network.dto

import me.eldevia.vanderwaals.data.entity.WallpaperMetadata

/**
 * Rough size estimate of the manifest's embeddings, in bytes
 * (1 KiB per quantized wallpaper, 4 KiB otherwise).
 */
fun ManifestDto.getEstimatedSize(): Long {
    val bytesPerWallpaper = if (quantized) 1024L else 4096L
    // For example, 500 quantized wallpapers give 512,000 bytes; unquantized, 2,048,000.
    return wallpapers.size * bytesPerWallpaper
}

/**
 * Checks the manifest header and the first wallpaper's embedding.
 * Major version 2+ quantized manifests need a non-blank encoded embedding,
 * others need a full embedding of [ManifestDto.embeddingDim] values.
 */
fun ManifestDto.isValid(): Boolean {
    val majorVersion = try {
        version.substringBefore('.').toInt()
    } catch (e: NumberFormatException) {
        // An unparseable major version falls back to 0, which the check below always rejects.
        0
    }
    if (majorVersion >= 1 && !lastUpdated.isBlank() && !modelVersion.isBlank() && embeddingDim == 576 &&
        wallpapers.isNotEmpty() && totalWallpapers == wallpapers.size
    ) {
        // Only the first wallpaper is inspected; later entries are not checked here.
        if (majorVersion >= 2 && quantized) {
            val first = wallpapers.firstOrNull() ?: return false
            val e = first.e
            if (e == null || e.isBlank()) {
                return false
            }
        } else {
            val first = wallpapers.firstOrNull() ?: return false
            if (first.embedding.isNullOrEmpty() || first.embedding.size != embeddingDim) {
                return false
            }
        }
        return true
    }
    return false
}

/**
 * Converts all manifest wallpapers to database entities.
 */
fun ManifestDto.toWallpaperEntities(): List<WallpaperMetadata> {
    return wallpapers.map { it.toEntity() }
}
