package app.initialization

import android.util.Log
import androidx.work.WorkInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import me.eldevia.vanderwaals.worker.CatalogSyncWorker

/**
 * Follows the unique work "catalog_sync_initial" until it ends: success makes the app ready, a
 * failure leaves the status text and the worker's error on screen for a retry. Download progress
 * meanwhile comes through InitializationSubTask 0.
 */
class SyncCoroutine(
    private val viewModel: InitializationViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = viewModel.workManager.getWorkInfosForUniqueWorkFlow(CatalogSyncWorker.UNIQUE_WORK_NAME)
            // A replaced run shows up as cancelled next to its successor; only the live one counts.
            .mapNotNull { infos -> infos.lastOrNull { it.state != WorkInfo.State.CANCELLED } }
            .first { it.state.isFinished }
        viewModel._isLoading.value = false
        if (info.state == WorkInfo.State.SUCCEEDED) {
            val total = info.outputData.getInt(CatalogSyncWorker.KEY_TOTAL, 0)
            Log.i("InitializationViewModel", "Catalog ready: $total wallpapers")
            viewModel._downloadProgress.value = 1.0f
            viewModel._statusMessage.value = "Wallpapers Ready"
            viewModel._subtitle.value = "$total wallpapers available"
            viewModel._isReady.value = true
        } else {
            val error = info.outputData.getString(CatalogSyncWorker.KEY_ERROR)
            Log.w("InitializationViewModel", "Catalog sync failed: $error")
            viewModel._downloadProgress.value = null
            viewModel._statusMessage.value = "Sync Failed"
            viewModel._subtitle.value = error ?: "Please check your internet connection and try again"
        }
    }
}
