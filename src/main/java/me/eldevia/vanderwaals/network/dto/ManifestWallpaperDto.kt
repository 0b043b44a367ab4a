package me.eldevia.vanderwaals.network.dto

import android.util.Base64
import com.google.gson.annotations.SerializedName
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata

/**
 * The catalog manifest (manifest_v2.json, bing_manifest_full.json, bing_manifest_lite.json).
 * Every property has a default so that Gson builds it through the no-argument constructor and a
 * missing key keeps its default instead of becoming null.
 */
data class ManifestDto(
    val version: String = "",
    @SerializedName(value = "last_updated", alternate = ["lastUpdated"])
    val lastUpdated: String = "",
    @SerializedName(value = "model_version", alternate = ["modelVersion"])
    val modelVersion: String = "",
    @SerializedName(value = "embedding_dim", alternate = ["embeddingDim"])
    val embeddingDim: Int = 0,
    @SerializedName(value = "total_wallpapers", alternate = ["totalWallpapers"])
    val totalWallpapers: Int = 0,
    /** Version 2 manifests may carry each embedding as base64 int8 values in [WallpaperDto.e]. */
    val quantized: Boolean = false,
    val wallpapers: List<WallpaperDto> = emptyList(),
)

/**
 * One manifest entry. [embedding] holds the full float vector; a quantized manifest has [e]
 * instead.
 */
data class WallpaperDto(
    val id: String = "",
    val url: String = "",
    @SerializedName(value = "thumbnail", alternate = ["thumbnailUrl", "thumbnail_url"])
    val thumbnail: String? = null,
    val source: String = "github",
    val category: String = "general",
    val colors: List<String>? = null,
    val brightness: Int = 50,
    val contrast: Int = 50,
    val embedding: List<Float>? = null,
    val e: String? = null,
    val resolution: String = "",
    val attribution: String? = null,
)

/** Base64 int8 values scaled back to [-1, 1]; an unreadable string gives an empty vector. */
fun decodeQuantizedEmbedding(encoded: String): FloatArray {
    val bytes = try {
        Base64.decode(encoded, Base64.DEFAULT)
    } catch (e: IllegalArgumentException) {
        return FloatArray(0)
    }
    return FloatArray(bytes.size) { index -> bytes[index] / 127f }
}

fun WallpaperDto.toEntity(): WallpaperMetadata {
    val vector = embedding?.toFloatArray()
        ?: e?.takeIf { it.isNotBlank() }?.let { decodeQuantizedEmbedding(it) }
        ?: FloatArray(0)
    return WallpaperMetadata(
        id = id,
        url = url,
        thumbnailUrl = thumbnail ?: url,
        source = source,
        category = category,
        colors = colors ?: emptyList(),
        brightness = brightness,
        contrast = contrast,
        embedding = vector,
        resolution = resolution,
        attribution = attribution,
    )
}
