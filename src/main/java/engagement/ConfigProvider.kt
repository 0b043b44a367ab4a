package engagement

import app.color.SortOrderComparator
import app.color.UiStateLoaded
import app.photocache.WallpaperRepository
import color.ColorPalette
import datastore.prefs.SettingsDataStore
import kotlinx.coroutines.flow.first

/**
 * Finds catalog wallpapers similar to an embedding (for instance one the user uploaded), best
 * first, among the sources the settings enable.
 */
class ConfigProvider(
    private val wallpaperRepository: WallpaperRepository,
    private val colorPalette: ColorPalette,
    private val settings: SettingsDataStore,
) {
    /**
     * Up to [limit] wallpapers by cosine similarity to [embedding]; [colors], when given, add a
     * small bonus for wallpapers whose colours are close to them.
     */
    suspend fun findSimilar(embedding: FloatArray, colors: List<String> = emptyList(), limit: Int = 20): List<UiStateLoaded> {
        val snapshot = settings.settingsFlow.first()
        val colorTargets = colors.associateWith { 1f }
        return wallpaperRepository.getAllWallpapers()
            .filter { wallpaper ->
                when (wallpaper.source) {
                    "github" -> snapshot.githubCollectionsEnabled
                    "bing" -> snapshot.bingWallpapersEnabled
                    else -> true
                }
            }
            .map { wallpaper ->
                val similarity = ColorPalette.cosineSimilarity(embedding, wallpaper.embedding)
                val colorBonus = if (colorTargets.isEmpty()) 0f else COLOR_WEIGHT * colorPalette.colorAffinity(wallpaper.colors, colorTargets)
                UiStateLoaded(wallpaper, similarity + colorBonus)
            }
            .sortedWith(SortOrderComparator(2))
            .take(limit)
    }

    private companion object {
        const val COLOR_WEIGHT = 0.1f
    }
}
