package viewmodel

import app.color.MomentumUpdate
import app.photocache.PreferenceRepository
import color.ColorPalette
import me.eldevia.vanderwaals.data.entity.UserPreferences
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata

/**
 * The preference manager of the onboarding's confirmation gallery: it starts the learned
 * preferences from the embedding the user matched with and the matches they liked or disliked.
 */
class ViewModelDependencies(
    private val preferenceRepository: PreferenceRepository,
    private val momentumUpdate: MomentumUpdate,
) {
    /**
     * Stores the first preferences: the vector starts at [originalEmbedding] and takes one
     * momentum step toward each liked wallpaper and away from each disliked one. Wallpapers whose
     * embedding has another size are left out of the steps. Failures come back as a failed Result.
     */
    @JvmName("initializePreferences")
    suspend fun initializePreferences(
        originalEmbedding: FloatArray,
        liked: List<WallpaperMetadata>,
        disliked: List<WallpaperMetadata>,
    ): Result<UserPreferences> = runCatching {
        var vector = ColorPalette.normalize(originalEmbedding)
        var momentum: FloatArray? = null
        for ((wallpapers, positive) in listOf(liked to true, disliked to false)) {
            for (wallpaper in wallpapers) {
                if (wallpaper.embedding.size != vector.size) continue
                val rate = if (positive) LIKE_RATE else DISLIKE_RATE
                val step = MomentumUpdate.computeStep(vector, ColorPalette.normalize(wallpaper.embedding), rate, momentum, positive)
                vector = step.first as FloatArray
                momentum = step.second as FloatArray
            }
        }
        val preferences = UserPreferences(
            mode = "personalized",
            preferenceVector = vector,
            originalEmbedding = originalEmbedding,
            momentumVector = momentum ?: FloatArray(0),
            likedWallpaperIds = liked.map { it.id },
            dislikedWallpaperIds = disliked.map { it.id },
            feedbackCount = liked.size + disliked.size,
        )
        preferenceRepository.saveUserPreferences(preferences)
        preferences
    }

    private companion object {
        const val LIKE_RATE = 0.2f
        const val DISLIKE_RATE = 0.15f
    }
}
