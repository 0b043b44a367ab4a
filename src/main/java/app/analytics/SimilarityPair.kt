package app.analytics

/** Two cached wallpapers (ids and image paths) and their similarity score. */
data class SimilarityPair(
    val id1: String,
    val image1Url: String,
    val id2: String,
    val image2Url: String,
    val similarity: Float,
)
