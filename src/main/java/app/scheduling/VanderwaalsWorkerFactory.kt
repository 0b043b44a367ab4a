package app.scheduling

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * The WorkerFactory the application hands to WorkManager (HiltWorkerFactory's way): the worker
 * class name picks a provider of its assisted factory, which builds the worker with its
 * dependencies. A class name with no factory returns null, so WorkManager falls back to building
 * the worker by reflection.
 */
class VanderwaalsWorkerFactory(
    private val workerFactories: Map<String, Provider<*>>,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        val provider = workerFactories[workerClassName]
        if (provider == null) {
            Log.w(TAG, "No factory for $workerClassName")
            return null
        }
        @Suppress("UNCHECKED_CAST")
        val factory = provider.get() as WorkerAssistedFactory<out ListenableWorker>
        return factory.create(appContext, workerParameters)
    }

    companion object {
        private const val TAG = "WorkerFactory"

        /** The worker class names in the order of the factories' sub-ids 0..4 (SwitchingFactory). */
        @JvmField
        val WORKER_CLASS_NAMES: List<String> = listOf(
            "me.eldevia.vanderwaals.worker.CleanupWorker",
            "me.eldevia.vanderwaals.worker.CatalogSyncWorker",
            "me.eldevia.vanderwaals.worker.DailyPlaylistWorker",
            "me.eldevia.vanderwaals.worker.ServiceStarterWorker",
            "me.eldevia.vanderwaals.worker.WallpaperChangeWorker",
        )

        /**
         * The factory over the five worker-factory providers, given in sub-id order (the
         * component's providers for ids 0, 16, 25, 28 and 31).
         */
        @JvmStatic
        fun of(vararg providersBySubId: Provider<*>): VanderwaalsWorkerFactory {
            require(providersBySubId.size == WORKER_CLASS_NAMES.size) {
                "Expected ${WORKER_CLASS_NAMES.size} worker factories, got ${providersBySubId.size}"
            }
            return VanderwaalsWorkerFactory(WORKER_CLASS_NAMES.zip(providersBySubId).toMap())
        }
    }
}
