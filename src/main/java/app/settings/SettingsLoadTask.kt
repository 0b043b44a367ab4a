package app.settings

/**
 * Loads what the settings screen shows besides the stored settings: the number of wallpapers in
 * the catalog (the settings edit of kind 12).
 */
class SettingsLoadTask(
    private val viewModel: SettingsViewModel,
) {
    suspend fun run() {
        runSettingsEdit(12, null, viewModel)
    }
}
