package app.wallpaper.ui

import me.eldevia.vanderwaals.data.entity.WallpaperMetadata

/**
 * A rating tap of the confirmation gallery: like (true) or dislike (false) sets that rating, and the
 * rating the wallpaper already has is cleared by tapping it again.
 */
class RatingCallbackLambda(
    private val isFavorite: Boolean,
    private val actions: DetailViewModel,
    private val wallpaper: WallpaperMetadata,
    private val isDownloaded: Boolean,
) : (Any?) -> Any {
    override fun invoke(liked: Any?): Any {
        val alreadySet = if (liked as Boolean) isFavorite else isDownloaded
        actions.setRating(wallpaper, if (alreadySet) null else liked)
        return Unit
    }
}
