/*
 * Builds WorkManager workers on demand. A SwitchingFactory is made with a provider and a sub-id.
 * When create runs, the sub-id picks the worker class, and its dependencies come from the
 * application component's providers. The dependencies are fetched on every call and cast from
 * Object to the constructor's types. Sub-ids 0 to 4 are handled, and any other value throws
 * AssertionError.
 */
package app.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.data.storage.BookmarkDao
import app.photocache.ManifestRepository
import app.photocache.BingManifestRepository
import app.photocache.WallpaperRepositoryImpl
import app.photocache.WallpaperRepository
import app.scheduling.WorkerAssistedFactory
import app.usecase.SelectNextWallpaperUseCase
import app.wallpaper.NextWallpaperCacheManager
import datastore.prefs.SettingsDataStore
import engagement.EngagementRepository
import me.eldevia.vanderwaals.worker.CatalogSyncWorker
import me.eldevia.vanderwaals.worker.CleanupWorker
import me.eldevia.vanderwaals.worker.DailyPlaylistWorker
import me.eldevia.vanderwaals.worker.ServiceStarterWorker
import me.eldevia.vanderwaals.worker.WallpaperChangeWorker

/**
 * The assisted factory of one worker (SwitchingProvider ids 0, 16, 25, 28 and 31 return one with
 * sub-ids 0 to 4): [create] builds the worker from what WorkManager hands over and the
 * component's providers. The sub-ids follow the worker class names in
 * app.scheduling.VanderwaalsWorkerFactory.WORKER_CLASS_NAMES:
 * 0 CleanupWorker, 1 CatalogSyncWorker, 2 DailyPlaylistWorker, 3 ServiceStarterWorker,
 * 4 WallpaperChangeWorker.
 */
class SwitchingFactory(
    @JvmField val provider: SwitchingProvider,
    @JvmField val subId: Int,
) : WorkerAssistedFactory<ListenableWorker> {

    override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
        // The component is read from the provider on each create, so workers get whatever the
        // component's providers return at that moment.
        val component = provider.component
        // subId is fixed at construction. For example, subId 7 reaches the else branch and throws
        // AssertionError(7).
        return when (subId) {
            // Here the wallpaper repository is cast to the implementation class, while sub-ids 2
            // and 4 cast it to the interface. A provider bound to another type fails with
            // ClassCastException.
            0 -> CleanupWorker(
                appContext,
                params,
                component.wallpaperRepositoryProvider.get() as WallpaperRepositoryImpl,
                component.bookmarkDaoProvider.get() as BookmarkDao,
            )

            // This worker takes two manifest repositories, the Bing one and the general one, from
            // separate providers.
            1 -> CatalogSyncWorker(
                appContext,
                params,
                component.bingManifestRepositoryProvider.get() as BingManifestRepository,
                component.manifestRepositoryProvider.get() as ManifestRepository,
            )

            // The use case comes through the same helper as in sub-id 4, so both workers read the
            // same provider.
            2 -> DailyPlaylistWorker(
                appContext,
                params,
                component.wallpaperRepositoryProvider.get() as WallpaperRepository,
                selectNextWallpaperUseCase(component),
                component.settingsDataStoreProvider.get() as SettingsDataStore,
                component.engagementRepositoryProvider.get() as EngagementRepository,
            )

            // This worker receives only the context and parameters, with nothing from the
            // component.
            3 -> ServiceStarterWorker(appContext, params)

            // It takes the same dependencies as sub-id 2 plus the next-wallpaper cache manager.
            4 -> WallpaperChangeWorker(
                appContext,
                params,
                component.wallpaperRepositoryProvider.get() as WallpaperRepository,
                selectNextWallpaperUseCase(component),
                component.settingsDataStoreProvider.get() as SettingsDataStore,
                component.engagementRepositoryProvider.get() as EngagementRepository,
                component.nextWallpaperCacheManagerProvider.get() as NextWallpaperCacheManager,
            )

            else -> throw AssertionError(subId)
        }
    }

    /** The selection use case, the singleton the graph builds (id 32). */
    private fun selectNextWallpaperUseCase(component: ApplicationComponentImpl): SelectNextWallpaperUseCase =
        component.selectNextWallpaperUseCaseProvider.get() as SelectNextWallpaperUseCase
}
