package app.usecase

import android.content.Context
import android.util.Log
import app.color.CompositionAnalysis
import app.color.ImageColorStats
import app.color.MomentumUpdate
import app.photocache.CategoryPreferenceTracker
import app.photocache.ColorPreferenceRepository
import app.photocache.CompositionPreferenceUpdater
import app.photocache.PreferenceRepository
import color.ColorPalette
import color.ColorSource
import engagement.WallpaperAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import me.eldevia.vanderwaals.data.entity.UserPreferences
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import java.io.File

/**
 * Learns from one piece of feedback on a wallpaper. LIKE and DOWNLOAD move the preference vector
 * toward the wallpaper's embedding (with momentum, see [MomentumUpdate.computeStep]) and count a
 * like for its category and colours; DISLIKE moves the vector away and counts dislikes. When the
 * wallpaper's image is in the cache, its composition is blended into the composition preference
 * (for a dislike, the mirrored composition, so the averages move away from it).
 */
class UpdatePreferencesUseCase(
    private val preferenceRepository: PreferenceRepository,
    private val categoryTracker: CategoryPreferenceTracker,
    private val colorRepository: ColorPreferenceRepository,
    private val compositionUpdater: CompositionPreferenceUpdater,
    private val momentumUpdate: MomentumUpdate,
    private val context: Context,
) {
    private val imageStats = ImageColorStats()
    private val colorSource = ColorSource(context)

    /** Serialises updates, so two quick taps do not both read the same old vector. */
    private val lock = Mutex()

    /**
     * Applies the feedback with strength [weight] (1 for an explicit action). Fails when the
     * wallpaper has no embedding; the stored preferences are then left as they were.
     */
    @JvmName("invoke")
    suspend operator fun invoke(
        wallpaper: WallpaperMetadata,
        action: WallpaperAction,
        weight: Float = 1.0f,
    ): Result<UserPreferences> = runCatching {
        require(wallpaper.embedding.isNotEmpty()) { "Wallpaper ${wallpaper.id} has no embedding" }
        val positive = action != WallpaperAction.DISLIKE
        val updated = lock.withLock { updateVector(wallpaper, action, positive, weight) }
        if (positive) {
            categoryTracker.recordLike(wallpaper.category)
            colorRepository.recordLikes(wallpaper.colors)
        } else {
            categoryTracker.recordDislike(wallpaper.category)
            colorRepository.recordDislikes(wallpaper.colors)
        }
        analyzeCachedImage(wallpaper)?.let { analysis ->
            val target = if (positive) analysis else mirrored(analysis)
            compositionUpdater.blendPreference(target, COMPOSITION_BLEND * weight.coerceIn(0f, 1f))
        }
        Log.d(TAG, "Preferences updated for ${wallpaper.id}: $action (feedback ${updated.feedbackCount})")
        updated
    }

    /** The same as [invoke], under the name the history screen calls. */
    suspend fun updatePreferences(
        wallpaper: WallpaperMetadata,
        action: WallpaperAction,
        weight: Float = 1.0f,
    ): Result<UserPreferences> = invoke(wallpaper, action, weight)

    private suspend fun updateVector(
        wallpaper: WallpaperMetadata,
        action: WallpaperAction,
        positive: Boolean,
        weight: Float,
    ): UserPreferences {
        val embedding = ColorPalette.normalize(wallpaper.embedding)
        val stored = preferenceRepository.getUserPreferences()
        // Without a vector of the embedding's size, learning starts from zero, so the first like
        // gives the embedding itself and the first dislike its opposite.
        val current = stored?.preferenceVector?.takeIf { it.size == embedding.size } ?: FloatArray(embedding.size)
        val momentum = stored?.momentumVector?.takeIf { it.size == embedding.size }
        val rate = learningRate(action, stored?.feedbackCount ?: 0) * weight
        val step = MomentumUpdate.computeStep(current, embedding, rate, momentum, positive)
        val newVector = step.first as FloatArray
        val newMomentum = step.second as FloatArray

        val liked = stored?.likedWallpaperIds.orEmpty().filter { it != wallpaper.id }
        val disliked = stored?.dislikedWallpaperIds.orEmpty().filter { it != wallpaper.id }
        val now = System.currentTimeMillis()
        val updated = UserPreferences(
            id = stored?.id ?: 1,
            mode = stored?.mode ?: DEFAULT_MODE,
            preferenceVector = newVector,
            originalEmbedding = stored?.originalEmbedding?.takeIf { it.isNotEmpty() } ?: embedding,
            momentumVector = newMomentum,
            likedWallpaperIds = if (positive) (liked + wallpaper.id).takeLast(MAX_REMEMBERED) else liked,
            dislikedWallpaperIds = if (positive) disliked else (disliked + wallpaper.id).takeLast(MAX_REMEMBERED),
            feedbackCount = (stored?.feedbackCount ?: 0) + 1,
            // Exploration shrinks as feedback accumulates, down to a floor
            epsilon = ((stored?.epsilon ?: INITIAL_EPSILON) * EPSILON_DECAY).coerceAtLeast(MIN_EPSILON),
            lastUpdated = now,
        )
        if (stored == null) {
            preferenceRepository.saveUserPreferences(updated)
        } else {
            preferenceRepository.updateUserPreferences(updated)
        }
        return updated
    }

    /** Composition of the cached image of [wallpaper], or null when it is not in the cache. */
    private suspend fun analyzeCachedImage(wallpaper: WallpaperMetadata): CompositionAnalysis? =
        withContext(Dispatchers.Default) {
            val file = File(File(context.cacheDir, "wallpapers"), "${wallpaper.id}.jpg")
            val bitmap = colorSource.loadBitmap(file) ?: return@withContext null
            try {
                imageStats.analyzeComposition(bitmap)
            } catch (e: Exception) {
                Log.w(TAG, "Composition analysis failed for ${wallpaper.id}", e)
                null
            } finally {
                bitmap.recycle()
            }
        }

    private companion object {
        const val TAG = "UpdatePreferences"
        const val DEFAULT_MODE = "personalized"
        const val INITIAL_EPSILON = 0.1f
        const val EPSILON_DECAY = 0.97f
        const val MIN_EPSILON = 0.05f
        const val MAX_REMEMBERED = 200
        const val COMPOSITION_BLEND = 0.2f

        /**
         * Early feedback moves the vector more; the rate settles as feedback accumulates. A save
         * to the gallery is the strongest signal.
         */
        fun learningRate(action: WallpaperAction, feedbackCount: Int): Float {
            val base = when (action) {
                WallpaperAction.DOWNLOAD -> 0.25f
                WallpaperAction.LIKE -> 0.2f
                WallpaperAction.DISLIKE -> 0.15f
            }
            return base / (1f + feedbackCount / 20f) + 0.05f
        }

        /** The opposite composition (1 - each score), for learning away from a disliked image. */
        fun mirrored(a: CompositionAnalysis): CompositionAnalysis = CompositionAnalysis(
            1f - a.symmetryScore, 1f - a.ruleOfThirdsScore, 1f - a.centerWeight, 1f - a.edgeDensity,
            1f - a.complexity, 1f - a.contrastDistribution, a.brightnessMap as List<*>,
        )
    }
}
