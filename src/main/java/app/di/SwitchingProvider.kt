/*
 * Serves as one Provider for many bindings of an application component: get() branches on the
 * fixed switchId and constructs that binding's object, pulling each dependency through the
 * component's other providers. Most branches build a new object on every call; a few return an
 * existing instance instead, such as the application context or the WorkManager instance. The
 * branches form a chain: the Room database (3) feeds every DAO case, the Gson instance (5) feeds
 * the Room converters and both Retrofit builders, and the OkHttp client (8) is assembled from the
 * cache, interceptor and progress-store cases and is then shared by the downloader and both
 * network APIs. Whether repeated requests return the same object depends on how the component
 * wraps each provider, not on this class.
 */
package app.di

import android.content.Context
import androidx.room.RoomDatabase.JournalMode
import callback.ProgressCallback
import color.ColorPalette
import color.ColorSource
import app.color.ImageColorStats
import app.color.MomentumUpdate
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import engagement.ColorChrome
import engagement.ConfigProvider
import engagement.EngagementRepository
import engagement.HistoryRecorder
import app.usecase.UpdatePreferencesUseCase
import app.usecase.SelectNextWallpaperUseCase
import app.photocache.BingManifestRepository
import inject.Provider
import interceptor.UserAgentInterceptor
import java.io.File
import java.util.Arrays
import java.util.concurrent.TimeUnit
import me.eldevia.vanderwaals.data.VanderwaalsDatabase
import me.eldevia.vanderwaals.data.entity.Converters
import app.wallpaper.network.BingWallpaperApi
import app.wallpaper.network.DownloadProgressInterceptor
import app.wallpaper.network.DownloadProgressStore
import network.LocalManifestStore
import app.wallpaper.network.ManifestApi
import network.NetworkStateTracker
import app.wallpaper.network.SegmentedDownloader
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import app.photocache.CategoryPreferenceTracker
import app.photocache.ColorPreferenceRepository
import app.photocache.CompositionPreferenceUpdater
import app.photocache.ManifestRepository
import app.photocache.PreferenceRepository
import app.photocache.PreferenceStore
import photocache.UserPreferenceRepository
import app.photocache.WallpaperRepositoryImpl
import app.photocache.WallpaperRepository
import datastore.prefs.SettingsDataStore
import app.media.MediaSaver
import app.data.storage.BookmarkDao
import app.data.storage.CategoryDao
import app.data.storage.CompositionDao
import app.data.storage.DownloadQueueDao
import app.data.storage.HistoryDao
import app.data.storage.MetadataDao
import app.data.storage.PreferenceDao
import app.wallpaper.NextWallpaperCacheManager
import app.worker.LocalDataSource
import settings.WallpaperSettings
import retrofit2.Retrofit
import engagement.SyncWallpaperCatalogUseCase
import dagger.internal.Preconditions
import androidx.room.Room
import androidx.work.WorkManager

/** Creates the binding selected by [switchId] when it is requested. */
class SwitchingProvider(
    @JvmField val component: ApplicationComponentImpl,
    @JvmField val switchId: Int,
) : Provider<Any> {

    /**
     * Each call runs the branch for switchId again, so the dependency lookups and constructors in
     * that branch repeat on every get(); the result is typed Any, and callers and sibling branches
     * cast it back to the expected type.
     */
    override fun get(): Any {
        // An id outside 0 to 54 falls through to the else branch and throws AssertionError
        // carrying the id, so a bad id surfaces only when get() is called, not when the provider
        // is constructed.
        return when (switchId) {
            // Hands this provider and index 0 to SwitchingFactory; the same pattern appears with
            // indices 1 to 4 at cases 16, 25, 28 and 31.
            0 -> SwitchingFactory(this, 0)

            1 -> {
                // The repository receives the metadata, download-queue and history DAOs together
                // with the database they come from. It also receives both the shared client from
                // case 8 and the segmented downloader built on that same client in case 15.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val metadataDao = component.metadataDaoProvider.get() as MetadataDao
                val downloadQueueDao = component.downloadQueueDaoProvider.get() as DownloadQueueDao
                val historyDao = component.historyDaoProvider.get() as HistoryDao
                val okHttpClient = component.okHttpClientProvider.get() as OkHttpClient
                val segmentedDownloader = component.segmentedDownloaderProvider.get() as SegmentedDownloader
                val database = component.databaseProvider.get() as VanderwaalsDatabase
                WallpaperRepositoryImpl(context, metadataDao, downloadQueueDao, historyDao, okHttpClient, segmentedDownloader, database)
            }

            2 -> {
                val database = component.databaseProvider.get() as VanderwaalsDatabase
                val metadataDao = database.metadataDao()
                // checkNotNullFromProvides throws a NullPointerException if the DAO accessor
                // returned null, so a null never enters the graph; the DAO cases 6, 7, 27, 34, 36
                // and 38 repeat this guard.
                Preconditions.checkNotNullFromProvides(metadataDao)
                metadataDao
            }

            3 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val converters = component.convertersProvider.get() as Converters
                // Room database with the type converters, all migrations, multi-instance invalidation and WAL journaling
                val builder = Room.databaseBuilder(context, VanderwaalsDatabase::class.java, "vanderwaals_db")
                // Passing a ready Converters instance lets it carry the Gson from case 4; Room can
                // only create converters itself through a no-argument constructor, which
                // Converters(gson) does not have.
                builder.addTypeConverter(converters)
                // Arrays.copyOf makes a seven-element copy of the migration array, and the spread
                // operator passes those entries to the varargs addMigrations.
                builder.addMigrations(*Arrays.copyOf(VanderwaalsDatabase.MIGRATIONS, 7))
                // A named database gets the invalidation service's intent (MultiInstanceInvalidationService).
                builder.enableMultiInstanceInvalidation()
                // WAL mode allows reads to proceed while a write is in progress, which suits the
                // many DAOs that are handed out from this single database.
                builder.setJournalMode(JournalMode.WRITE_AHEAD_LOGGING)
                // build() returns the database object; Room opens the file and runs any needed
                // migrations only on first access, so a migration failure shows up at the first
                // query rather than here.
                builder.build()
            }

            4 -> {
                val gson = component.gsonProvider.get() as Gson
                Converters(gson)
            }

            // A Gson with default settings; it is shared by the Room converters and both Retrofit
            // converter factories, so any naming or null policy added here changes stored JSON as
            // well as network parsing.
            5 -> GsonBuilder().create()

            6 -> {
                val database = component.databaseProvider.get() as VanderwaalsDatabase
                val downloadQueueDao = database.downloadQueueDao()
                Preconditions.checkNotNullFromProvides(downloadQueueDao)
                downloadQueueDao
            }

            7 -> {
                val database = component.databaseProvider.get() as VanderwaalsDatabase
                val historyDao = database.historyDao()
                Preconditions.checkNotNullFromProvides(historyDao)
                historyDao
            }

            8 -> {
                val cache = component.cacheProvider.get() as Cache
                val loggingInterceptor = component.loggingInterceptorProvider.get() as HttpLoggingInterceptor
                val downloadProgressInterceptor = component.downloadProgressInterceptorProvider.get() as DownloadProgressInterceptor
                val userAgentInterceptor = component.userAgentInterceptorProvider.get() as Interceptor
                val dispatcher = Dispatcher()
                // Raises the per-host concurrency limit from OkHttp's default of 5 to 20, so
                // parallel downloads to one host are not queued behind each other.
                dispatcher.maxRequestsPerHost = 20
                // Keeps up to 15 idle connections alive for 5 minutes each before the pool evicts
                // them.
                val pool = ConnectionPool(15, 5L, TimeUnit.MINUTES)
                val builder = OkHttpClient.Builder().dispatcher(dispatcher)
                    .connectionPool(pool)
                    .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
                // The 300-second read timeout is the gap allowed between reads, not a cap on a
                // whole transfer, so a slow but steady large download is not cut off.
                val client = builder.connectTimeout(30L, TimeUnit.SECONDS).readTimeout(300L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS).cache(cache).addInterceptor(userAgentInterceptor)
                    .addNetworkInterceptor(downloadProgressInterceptor).addInterceptor(loggingInterceptor).build()
                // The same null guard as the DAO cases applies to the built client.
                Preconditions.checkNotNullFromProvides(client)
                client
            }

            9 -> {
                val cacheDir = component.httpCacheDirProvider.get() as File
                // OkHttp's Cache takes its maximum size in bytes, so 10485760 caps the on-disk
                // HTTP cache at 10 MiB, after which it evicts the least recently used entries.
                Cache(cacheDir, 10485760L)
            }

            10 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                // The directory sits under the app cache dir, which Android may clear when storage
                // runs low; OkHttp creates it when it needs to.
                File(context.cacheDir, "http_cache")
            }

            11 -> {
                val interceptor = HttpLoggingInterceptor()
                // Level.NONE makes the interceptor log nothing; because case 8 registers it as an
                // application interceptor, raising the level here would log every call made
                // through the shared client.
                interceptor.level = HttpLoggingInterceptor.Level.NONE
                interceptor
            }

            12 -> {
                val downloadProgressStore = component.downloadProgressStoreProvider.get() as DownloadProgressStore
                // The progress callback is bound to the store from case 13, so download progress
                // reported by the network interceptor in case 8 ends up in that store.
                val callback = ProgressCallback(downloadProgressStore, 6)
                DownloadProgressInterceptor(callback)
            }

            13 -> DownloadProgressStore()

            14 -> UserAgentInterceptor()

            15 -> {
                val okHttpClient = component.okHttpClientProvider.get() as OkHttpClient
                // The downloader reuses the shared client, so its segments are subject to the same
                // 20-per-host dispatcher limit, connection pool and timeouts.
                SegmentedDownloader(okHttpClient)
            }

            16 -> SwitchingFactory(this, 1)

            17 -> {
                val manifestRepository = component.manifestRepositoryProvider.get() as ManifestRepository
                val bingWallpaperApi = component.bingWallpaperApiProvider.get() as BingWallpaperApi
                val settingsDataStore = component.settingsDataStoreProvider.get() as SettingsDataStore
                BingManifestRepository(manifestRepository, bingWallpaperApi, settingsDataStore)
            }

            18 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val manifestApi = component.manifestApiProvider.get() as ManifestApi
                val localManifestStore = component.localManifestStoreProvider.get() as LocalManifestStore
                val metadataDao = component.metadataDaoProvider.get() as MetadataDao
                ManifestRepository(manifestApi, localManifestStore, metadataDao, context)
            }

            19 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                // Retrofit.create returns a proxy for the interface; each method's annotations are
                // parsed on its first invocation, so a malformed endpoint declaration fails at
                // call time rather than here.
                retrofit.create(ManifestApi::class.java) as ManifestApi
            }

            20 -> {
                val okHttpClient = component.okHttpClientProvider.get() as OkHttpClient
                val gson = component.gsonProvider.get() as Gson
                val baseUrl = component.baseUrlProvider.get() as String
                val builder = Retrofit.Builder()
                // Retrofit requires the base URL to end with a slash and throws
                // IllegalArgumentException otherwise; this value comes from case 21.
                builder.baseUrl(baseUrl)
                builder.client(okHttpClient)
                val converterFactory = GsonConverterFactory.create(gson)
                builder.addConverterFactory(converterFactory)
                // Built on the shared client from case 8, so the manifest API uses the same HTTP
                // cache and interceptor chain.
                builder.build()
            }

            // -Dvanderwaals.manifest.url points the catalog at another server (runs on this machine).
            21 -> System.getProperty("vanderwaals.manifest.url", "https://wallpapers.example/main/")

            22 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val gson = component.gsonProvider.get() as Gson
                LocalManifestStore()
            }

            23 -> {
                val okHttpClient = component.okHttpClientProvider.get() as OkHttpClient
                val gson = component.gsonProvider.get() as Gson
                val builder = Retrofit.Builder()
                // The wallpaper API gets its own Retrofit instance with its own base URL
                // (-Dvanderwaals.bing.url overrides it). It still uses the shared OkHttpClient, so
                // its cache, timeouts and interceptors also apply to these calls.
                builder.baseUrl(System.getProperty("vanderwaals.bing.url", "https://www.bing.com/"))
                builder.client(okHttpClient)
                val converterFactory = GsonConverterFactory.create(gson)
                builder.addConverterFactory(converterFactory)
                // This is a separate Retrofit instance from case 20, so only its interface is
                // created from it and it is not exposed as the shared Retrofit binding.
                builder.build().create(BingWallpaperApi::class.java) as BingWallpaperApi
            }

            24 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                SettingsDataStore(context)
            }

            25 -> SwitchingFactory(this, 2)

            26 -> {
                val bookmarkDao = component.bookmarkDaoProvider.get() as BookmarkDao
                val database = component.databaseProvider.get() as VanderwaalsDatabase
                // The bookmark DAO from case 27 and the database it comes from are passed
                // together, in the same way as in case 1.
                UserPreferenceRepository(bookmarkDao, database)
            }

            27 -> {
                val database = component.databaseProvider.get() as VanderwaalsDatabase
                val bookmarkDao = database.bookmarkDao()
                Preconditions.checkNotNullFromProvides(bookmarkDao)
                bookmarkDao
            }

            28 -> SwitchingFactory(this, 3)

            29 -> ColorPalette()

            30 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                PreferenceStore(context)
            }

            31 -> SwitchingFactory(this, 4)

            32 -> {
                val wallpaperRepository = component.wallpaperRepositoryProvider.get() as WallpaperRepository
                val preferenceRepository = component.preferenceRepositoryProvider.get() as PreferenceRepository
                val categoryPreferenceTracker = component.categoryPreferenceTrackerProvider.get() as CategoryPreferenceTracker
                val colorPreferenceRepository = component.colorPreferenceRepositoryProvider.get() as ColorPreferenceRepository
                val compositionPreferenceUpdater = component.compositionPreferenceUpdaterProvider.get() as CompositionPreferenceUpdater
                val colorPalette = component.colorPaletteProvider.get() as ColorPalette
                val settingsDataStore = component.settingsDataStoreProvider.get() as SettingsDataStore
                val preferenceStore = component.preferenceStoreProvider.get() as PreferenceStore
                val historyDao = component.historyDaoProvider.get() as HistoryDao
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                // The use case collects the repository, the category, color and composition
                // preference sources, the palette, both settings stores and the history DAO; case
                // 44 is what consumes it.
                SelectNextWallpaperUseCase(wallpaperRepository, preferenceRepository, categoryPreferenceTracker, colorPreferenceRepository, compositionPreferenceUpdater, colorPalette, settingsDataStore, preferenceStore, historyDao, context)
            }

            33 -> {
                val categoryDao = component.categoryDaoProvider.get() as CategoryDao
                CategoryPreferenceTracker(categoryDao)
            }

            34 -> {
                val database = component.databaseProvider.get() as VanderwaalsDatabase
                val categoryDao = database.categoryDao()
                Preconditions.checkNotNullFromProvides(categoryDao)
                categoryDao
            }

            35 -> {
                val preferenceDao = component.preferenceDaoProvider.get() as PreferenceDao
                ColorPreferenceRepository(preferenceDao)
            }

            36 -> {
                val database = component.databaseProvider.get() as VanderwaalsDatabase
                val preferenceDao = database.preferenceDao()
                Preconditions.checkNotNullFromProvides(preferenceDao)
                preferenceDao
            }

            37 -> {
                val compositionDao = component.compositionDaoProvider.get() as CompositionDao
                CompositionPreferenceUpdater(compositionDao)
            }

            38 -> {
                val database = component.databaseProvider.get() as VanderwaalsDatabase
                val compositionDao = database.compositionDao()
                Preconditions.checkNotNullFromProvides(compositionDao)
                compositionDao
            }

            39 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                EngagementRepository(context)
            }

            40 -> {
                val wallpaperRepository = component.wallpaperRepositoryProvider.get() as WallpaperRepository
                val updatePreferences = component.updatePreferencesUseCaseProvider.get() as UpdatePreferencesUseCase
                // The recorder depends on the update use case from case 41, which in turn takes
                // the momentum object from case 42.
                HistoryRecorder(wallpaperRepository, updatePreferences)
            }

            41 -> {
                val preferenceRepository = component.preferenceRepositoryProvider.get() as PreferenceRepository
                val categoryPreferenceTracker = component.categoryPreferenceTrackerProvider.get() as CategoryPreferenceTracker
                val colorPreferenceRepository = component.colorPreferenceRepositoryProvider.get() as ColorPreferenceRepository
                val compositionPreferenceUpdater = component.compositionPreferenceUpdaterProvider.get() as CompositionPreferenceUpdater
                val momentumUpdate = component.momentumUpdateProvider.get() as MomentumUpdate
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                // The four preference sources here are the same providers that case 32 uses, so
                // the recording path and the selection path work from the same preference data.
                UpdatePreferencesUseCase(preferenceRepository, categoryPreferenceTracker, colorPreferenceRepository, compositionPreferenceUpdater, momentumUpdate, context)
            }

            42 -> MomentumUpdate()

            43 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                NetworkStateTracker(context)
            }

            44 -> {
                val selectNextWallpaper = component.selectNextWallpaperUseCaseProvider.get() as SelectNextWallpaperUseCase
                // The cache manager receives only the selection use case built in case 32, not any
                // repositories directly.
                NextWallpaperCacheManager(selectNextWallpaper)
            }

            45 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val engagementRepository = component.engagementRepositoryProvider.get() as EngagementRepository
                val networkStateTracker = component.networkStateTrackerProvider.get() as NetworkStateTracker
                // The data source gets its network state from case 43 and its engagement data from
                // case 39.
                LocalDataSource(context, engagementRepository, networkStateTracker)
            }

            46 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                // WorkManager.getInstance returns the process-wide instance and throws
                // IllegalStateException if WorkManager has not been initialized.
                WorkManager.getInstance(context)
            }

            47 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                MediaSaver(context)
            }

            48 -> {
                val manifestApi = component.manifestApiProvider.get() as ManifestApi
                val metadataDao = component.metadataDaoProvider.get() as MetadataDao
                val settingsDataStore = component.settingsDataStoreProvider.get() as SettingsDataStore
                // The catalog sync goes through the same manifest API proxy, metadata DAO and
                // settings store that cases 18 and 17 use.
                SyncWallpaperCatalogUseCase(manifestApi, metadataDao, settingsDataStore)
            }

            49 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val colorSource = component.colorSourceProvider.get() as ColorSource
                // The chrome is built from the color source produced by case 50.
                ColorChrome(context, colorSource)
            }

            50 -> {
                // Unlike the other branches, this case gets its context through the component's
                // context provider rather than calling the context module directly.
                val context = component.contextProvider.get() as Context
                ColorSource(context)
            }

            // Returns the application context taken from the context module, not a new object.
            51 -> ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)

            52 -> {
                val wallpaperRepository = component.wallpaperRepositoryProvider.get() as WallpaperRepository
                val colorPalette = component.colorPaletteProvider.get() as ColorPalette
                val settingsDataStore = component.settingsDataStoreProvider.get() as SettingsDataStore
                // The config provider shares its repository, palette and settings providers with
                // the selection use case in case 32.
                ConfigProvider(wallpaperRepository, colorPalette, settingsDataStore)
            }

            53 -> ImageColorStats()

            54 -> WallpaperSettings(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))

            else -> throw AssertionError(switchId)
        }
    }
}
