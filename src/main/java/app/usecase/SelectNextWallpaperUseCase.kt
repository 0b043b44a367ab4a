package app.usecase

import android.content.Context
import android.util.Log
import app.color.ImageColorStats
import app.color.SortOrderComparator
import app.color.UiStateLoaded
import app.data.storage.HistoryDao
import app.photocache.CategoryPreferenceTracker
import app.photocache.ColorPreferenceRepository
import app.photocache.CompositionPreferenceUpdater
import app.photocache.PreferenceRepository
import app.photocache.PreferenceStore
import app.photocache.WallpaperRepository
import color.ColorPalette
import color.ColorSource
import datastore.prefs.SettingsDataStore
import datastore.prefs.SettingsSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import me.eldevia.vanderwaals.data.entity.CompositionPreference
import me.eldevia.vanderwaals.data.entity.UserPreferences
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata
import kotlin.math.abs
import kotlin.math.exp
import kotlin.random.Random

/**
 * Picks the next wallpaper by what the user has taught the app. Candidates are the catalog rows of
 * the enabled sources, without the recently shown ones. With probability epsilon (always in "auto"
 * mode or before any feedback) it explores: a random pick in which each category weighs
 * exp(2 x its affinity), so disliked categories come up less. Otherwise it takes the best score:
 * cosine similarity to the preference vector, plus category and colour affinity, with the
 * composition preference breaking ties among the best cached candidates.
 */
class SelectNextWallpaperUseCase(
    val wallpaperRepository: WallpaperRepository,
    private val preferenceRepository: PreferenceRepository,
    private val categoryTracker: CategoryPreferenceTracker,
    private val colorRepository: ColorPreferenceRepository,
    private val compositionUpdater: CompositionPreferenceUpdater,
    private val colorPalette: ColorPalette,
    private val settings: SettingsDataStore,
    private val preferenceStore: PreferenceStore,
    private val historyDao: HistoryDao,
    private val context: Context,
    private val random: Random = Random.Default,
) {
    private val imageStats = ImageColorStats()
    private val colorSource = ColorSource(context)

    /** What one selection scores every candidate against. */
    class ScoringInputs(
        val preferenceVector: FloatArray,
        val categoryScores: Map<String, Float>,
        val colorScores: Map<String, Float>,
        val dislikedIds: Set<String>,
    )

    /**
     * The next wallpaper for [target] ("home", "lock", "both", or null), never [excludeId] (the
     * one just chosen for the other screen, when both get different images).
     */
    suspend operator fun invoke(target: String? = null, excludeId: String? = null): Result<WallpaperMetadata> =
        scoreWallpaper(target, excludeId, null)

    /**
     * Selects the next wallpaper; [queryVector], when given, stands in for the stored preference
     * vector. Fails when the catalog has no candidate.
     */
    @JvmName("scoreWallpaper")
    suspend fun scoreWallpaper(target: String?, excludeId: String?, queryVector: FloatArray?): Result<WallpaperMetadata> =
        runCatching {
            val snapshot = settings.settingsFlow.first()
            val preferences = preferenceRepository.getUserPreferences()
            val candidates = ArrayList(loadCandidates(setOfNotNull(excludeId), snapshot))
            check(candidates.isNotEmpty()) { "No wallpapers available" }

            val inputs = ScoringInputs(
                preferenceVector = queryVector ?: preferences?.preferenceVector ?: FloatArray(0),
                categoryScores = getTags(candidates.map { it.category }.distinct()),
                colorScores = colorScores(),
                dislikedIds = preferences?.dislikedWallpaperIds.orEmpty().toSet(),
            )
            val personalized = snapshot.selectionMode != AUTO_MODE && inputs.preferenceVector.isNotEmpty()
            val epsilon = if (personalized) preferences?.epsilon ?: DEFAULT_EPSILON else 1f
            val explore = random.nextFloat() < epsilon
            val chosen = if (explore) explore(candidates, inputs) else exploit(candidates, inputs)
            preferenceStore.updatePreferences(
                listOf(
                    "last_selected_id" to chosen.id,
                    "last_selected_target" to target,
                    "last_selection_explored" to explore,
                    "last_selected_at" to System.currentTimeMillis(),
                ),
            )
            Log.d(TAG, "Selected ${chosen.id} (${chosen.category}) for ${target ?: "any"}, explore=$explore")
            chosen
        }

    /**
     * Candidates: catalog rows of the enabled sources (all rows when that leaves none), minus
     * [excludeIds] and the recently shown wallpapers (the most recent half of the catalog, at
     * most [RECENT_WINDOW]; never so many that nothing is left).
     */
    suspend fun loadAll(excludeIds: Set<String>?): List<WallpaperMetadata> =
        loadCandidates(excludeIds.orEmpty(), settings.settingsFlow.first())

    private suspend fun loadCandidates(excludeIds: Set<String>, snapshot: SettingsSnapshot): List<WallpaperMetadata> {
        val all = wallpaperRepository.getAllWallpapers().filter { it.id !in excludeIds }
        val enabled = all.filter { sourceEnabled(it.source, snapshot) }.ifEmpty { all }
        if (enabled.size <= 1) return enabled
        val recent = withContext(Dispatchers.IO) { historyDao.getAll() }
            .sortedByDescending { it.appliedAt }
            .map { it.wallpaperId }
            .distinct()
            .take(minOf(RECENT_WINDOW, enabled.size / 2))
            .toSet()
        return enabled.filter { it.id !in recent }.ifEmpty { enabled }
    }

    /** Category of [wallpaperId], or of the last applied wallpaper when it is null. */
    suspend fun getName(wallpaperId: String?): String? {
        val id = wallpaperId ?: wallpaperRepository.getLastHistoryEntry()?.wallpaperId ?: return null
        return wallpaperRepository.getWallpaperById(id)?.category
    }

    /**
     * Affinity of each category in -1..1: (likes - dislikes) / (likes + dislikes + 2), so a
     * single reaction counts less than a settled one. Only [categories] when given.
     */
    suspend fun getTags(categories: List<String>?): Map<String, Float> {
        val wanted = categories?.toSet()
        return categoryTracker.getAll()
            .filter { wanted == null || it.category in wanted }
            .associate { it.category to (it.likes - it.dislikes).toFloat() / (it.likes + it.dislikes + 2) }
    }

    /** Score of one candidate; higher is a better match. */
    suspend fun updateScore(wallpaper: WallpaperMetadata, inputs: ScoringInputs): Float {
        val similarity = ColorPalette.cosineSimilarity(inputs.preferenceVector, wallpaper.embedding)
        val category = inputs.categoryScores[wallpaper.category] ?: 0f
        val color = colorPalette.colorAffinity(wallpaper.colors, inputs.colorScores)
        val dislikedPenalty = if (wallpaper.id in inputs.dislikedIds) DISLIKED_PENALTY else 0f
        return SIMILARITY_WEIGHT * similarity + CATEGORY_WEIGHT * category + COLOR_WEIGHT * color - dislikedPenalty
    }

    private suspend fun colorScores(): Map<String, Float> =
        colorRepository.getAll()
            .filter { it.likes + it.dislikes > 0 }
            .associate { it.colorHex to (it.likes - it.dislikes).toFloat() / (it.likes + it.dislikes) }

    private fun explore(candidates: List<WallpaperMetadata>, inputs: ScoringInputs): WallpaperMetadata {
        val weights = candidates.map { candidate ->
            val affinity = inputs.categoryScores[candidate.category] ?: 0f
            val disliked = if (candidate.id in inputs.dislikedIds) 0.1f else 1f
            exp(2f * affinity) * disliked
        }
        var pick = random.nextFloat() * weights.sum()
        for (i in candidates.indices) {
            pick -= weights[i]
            if (pick <= 0f) return candidates[i]
        }
        return candidates.last()
    }

    private suspend fun exploit(candidates: List<WallpaperMetadata>, inputs: ScoringInputs): WallpaperMetadata {
        val ranked = candidates.map { UiStateLoaded(it, updateScore(it, inputs)) }
            .sortedWith(SortOrderComparator(2))
        val composition = compositionUpdater.getPreference()?.takeIf { it.sampleCount > 0 }
            ?: return ranked.first().wallpaper
        // Among the best few with a cached image, the composition match can reorder them
        val best = ranked.first().score
        val rescored = ranked.take(COMPOSITION_RERANK)
            .filter { best - it.score <= COMPOSITION_MARGIN }
            .map { item -> UiStateLoaded(item.wallpaper, item.score + COMPOSITION_WEIGHT * compositionMatch(item.wallpaper, composition)) }
        return rescored.sortedWith(SortOrderComparator(2)).first().wallpaper
    }

    /** 1 - mean distance between the image's composition and the learned averages; 0 when not cached. */
    private suspend fun compositionMatch(wallpaper: WallpaperMetadata, preference: CompositionPreference): Float {
        val file = wallpaperRepository.getCachedFile(wallpaper) ?: return 0f
        return withContext(Dispatchers.Default) {
            val bitmap = colorSource.loadBitmap(file) ?: return@withContext 0f
            try {
                val a = imageStats.analyzeComposition(bitmap)
                val distance = (abs(a.symmetryScore - preference.averageSymmetry) +
                    abs(a.ruleOfThirdsScore - preference.averageRuleOfThirds) +
                    abs(a.centerWeight - preference.averageCenterWeight) +
                    abs(a.edgeDensity - preference.averageEdgeDensity) +
                    abs(a.complexity - preference.averageComplexity)) / 5f
                1f - distance
            } finally {
                bitmap.recycle()
            }
        }
    }

    private companion object {
        const val TAG = "SelectNextWallpaper"
        const val AUTO_MODE = "auto"
        const val DEFAULT_EPSILON = 0.1f
        const val RECENT_WINDOW = 20
        const val SIMILARITY_WEIGHT = 1.0f
        const val CATEGORY_WEIGHT = 0.4f
        const val COLOR_WEIGHT = 0.2f
        const val COMPOSITION_WEIGHT = 0.1f
        const val DISLIKED_PENALTY = 1.0f
        const val COMPOSITION_RERANK = 5
        const val COMPOSITION_MARGIN = 0.1f

        fun sourceEnabled(source: String, snapshot: SettingsSnapshot): Boolean = when (source) {
            "github" -> snapshot.githubCollectionsEnabled
            "bing" -> snapshot.bingWallpapersEnabled
            else -> true
        }
    }
}
