package app.initialization

import kotlinx.coroutines.CoroutineScope

/**
 * The two watchers the start-up screen runs beside InitializationTask. Kind 0 turns the download
 * progress of the catalog into the status texts (DownloadProgressCollector); kind 1
 * checks whether stored wallpapers need the migration.
 */
class InitializationSubTask(
    private val viewModel: InitializationViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.downloadProgressManager.progressFlow.collect(DownloadProgressCollector(viewModel))
            else -> if (viewModel.manifestRepository.needsMigration()) {
                viewModel._isMigrationNeeded.value = true
            }
        }
    }
}
