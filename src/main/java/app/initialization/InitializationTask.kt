package app.initialization

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import kotlinx.coroutines.CoroutineScope
import me.eldevia.vanderwaals.worker.CatalogSyncWorker

/**
 * The start-up check. With wallpapers already stored the app is ready at once; with an empty
 * catalog it queues CatalogSyncWorker as the unique work "catalog_sync_initial" (an instance
 * already queued is kept) and follows it with [SyncCoroutine].
 */
class InitializationTask(
    private val viewModel: InitializationViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.manifestRepository.getWallpaperCount() > 0) {
            viewModel._isLoading.value = false
            viewModel._isReady.value = true
            return
        }
        viewModel._isLoading.value = true
        // Runs as expedited work, or as normal work once the expedited quota is used up.
        val request = OneTimeWorkRequest.Builder(CatalogSyncWorker::class.java)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()
        viewModel.workManager.enqueueUniqueWork(CatalogSyncWorker.UNIQUE_WORK_NAME, ExistingWorkPolicy.KEEP, request)
        SyncCoroutine(viewModel).invoke(scope)
    }
}
