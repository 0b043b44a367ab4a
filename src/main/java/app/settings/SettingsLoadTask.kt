package app.settings

/**
 * Loads what the settings screen shows besides the stored settings: the number of wallpapers in
 * the catalog.
 */
class SettingsLoadTask(
    private val viewModel: SettingsViewModel,
) {
    suspend fun run() {
        viewModel.wallpaperCount.value = viewModel.wallpaperRepository.getAllWallpapers().size
    }
}
