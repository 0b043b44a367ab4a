package app.initialization

import kotlinx.coroutines.CoroutineScope

/**
 * The two watchers the start-up screen runs beside InitializationTask. Kind 0 turns the download
 * progress of the catalog into the status texts ("Downloading: 5.0 MB / 10.0 MB (50%)"); kind 1
 * checks whether stored wallpapers need the migration.
 */
class InitializationSubTask(
    private val viewModel: InitializationViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.downloadProgressManager.progressFlow.collect { progress ->
                val bytes = progress.downloadedBytes
                // Updates with zero downloaded bytes are ignored, so the initial subtitle stays
                // until the first bytes arrive.
                if (bytes > 0L) {
                    val mb = bytes.toFloat() / (1024 * 1024)
                    val total = progress.totalBytes
                    val message = if (total > 0L) {
                        String.format("%.1f MB / %.1f MB (%d%%)", mb, total.toFloat() / (1024 * 1024), (progress.progress * 100).toInt())
                    } else {
                        String.format("%.1f MB", mb)
                    }
                    viewModel._subtitle.value = "Downloading: $message"
                    viewModel._downloadProgress.value = progress.progress
                    viewModel._statusMessage.value = if (progress.isProcessing) "Processing Wallpapers..." else "Downloading Catalog"
                }
            }
            else -> if (viewModel.manifestRepository.needsMigration()) {
                viewModel._isMigrationNeeded.value = true
            }
        }
    }
}
