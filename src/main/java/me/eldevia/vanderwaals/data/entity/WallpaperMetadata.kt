/*
 * Describes one catalog wallpaper as a Room row, indexed for filtering by category, source,
 * brightness and contrast, alone or in pairs. equals and hashCode are written by hand because the
 * FloatArray embedding would otherwise compare by reference.
 */
package me.eldevia.vanderwaals.data.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One catalog wallpaper (table wallpaper_metadata). [colors] and [embedding] are stored as JSON
 * text through [Converters].
 */
@Entity(
    tableName = "wallpaper_metadata",
    indices = [
        Index("category"), Index("source"), Index("brightness"), Index("contrast"),
        Index("category", "brightness"), Index("source", "brightness"),
    ],
)
data class WallpaperMetadata(
    @PrimaryKey val id: String,
    val url: String,
    val thumbnailUrl: String,
    val source: String,
    val category: String,
    val colors: List<String>,
    val brightness: Int,
    val contrast: Int,
    val embedding: FloatArray,
    val resolution: String,
    val attribution: String? = null,
) {
    // The embedding is compared by content, so a row read back equals the one written.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WallpaperMetadata) return false
        // Every column takes part in equality, the embedding by content.
        return id == other.id && url == other.url && thumbnailUrl == other.thumbnailUrl &&
            source == other.source && category == other.category && colors == other.colors &&
            brightness == other.brightness && contrast == other.contrast &&
            embedding.contentEquals(other.embedding) && resolution == other.resolution &&
            attribution == other.attribution
    }

    /**
     * The hash uses only id, url, category and the embedding's content, a subset of what equals
     * compares, so rows that are equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + embedding.contentHashCode()
        return result
    }
}
