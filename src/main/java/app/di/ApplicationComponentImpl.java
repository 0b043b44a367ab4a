/*
 * Application-wide Hilt component that owns one ValueProvider per binding, each tied to this
 * component and an integer id. It hands providers out through a few accessors and through builders
 * for retained and service components. The constructor assigns every provider up front. Most come
 * from CodegenUtils.switchingProvider, while provider0, provider16, provider25, provider28 and
 * provider31 wrap a SwitchingProvider in SingleCheckProviders. The accessors cast what a provider
 * returns, so a provider that yields another type fails at the call with ClassCastException. Child
 * component builders come from a new TypeTokenHelper that is given this component.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.worker.LocalDataSource;
import datastore.prefs.SettingsDataStore;

import java.util.Collections;
import java.util.Set;

import inject.SingleCheckProviders;
import inject.ValueProvider;
import repository.ContextRepository;
import app.callbacks.TypeTokenHelper;
import source.DataSource;
import util.CodegenUtils;

public final class ApplicationComponentImpl extends SingletonComponentBase {
    /**
     * Same object as this; handed to TypeTokenHelper by both child builder methods.
     */
    public final ApplicationComponentImpl self = this;
    /**
     * Source of the application Context, which contextRepository reads again on each call.
     */
    public final ApplicationContextModule applicationContextModule;
    // Providers are named by the binding they provide; the worker factories by their switching id.
    public final ValueProvider gsonProvider;
    public final ValueProvider convertersProvider;
    public final ValueProvider databaseProvider;
    public final ValueProvider metadataDaoProvider;
    public final ValueProvider downloadQueueDaoProvider;
    public final ValueProvider historyDaoProvider;
    public final ValueProvider httpCacheDirProvider;
    public final ValueProvider cacheProvider;
    public final ValueProvider loggingInterceptorProvider;
    public final ValueProvider downloadProgressStoreProvider;
    public final ValueProvider downloadProgressInterceptorProvider;
    public final ValueProvider userAgentInterceptorProvider;
    public final ValueProvider okHttpClientProvider;
    public final ValueProvider segmentedDownloaderProvider;
    /**
     * Read by contextRepository on every call; its result must be a DataSource.
     */
    public final ValueProvider wallpaperRepositoryProvider;
    /**
     * Unlike the named fields, this one wraps a SwitchingProvider in SingleCheckProviders; the
     * numeric suffix equals its id, and the same holds for provider16, provider25, provider28 and
     * provider31.
     */
    public final ValueProvider provider0;
    public final ValueProvider baseUrlProvider;
    public final ValueProvider retrofitProvider;
    public final ValueProvider manifestApiProvider;
    public final ValueProvider localManifestStoreProvider;
    public final ValueProvider manifestRepositoryProvider;
    public final ValueProvider bingWallpaperApiProvider;
    /**
     * Backs settingsDataStore(); its id is 24.
     */
    public final ValueProvider settingsDataStoreProvider;
    public final ValueProvider bingManifestRepositoryProvider;
    public final ValueProvider provider16;
    public final ValueProvider bookmarkDaoProvider;
    public final ValueProvider preferenceRepositoryProvider;
    public final ValueProvider provider25;
    public final ValueProvider colorPaletteProvider;
    public final ValueProvider preferenceStoreProvider;
    public final ValueProvider provider28;
    public final ValueProvider categoryDaoProvider;
    public final ValueProvider categoryPreferenceTrackerProvider;
    public final ValueProvider preferenceDaoProvider;
    public final ValueProvider colorPreferenceRepositoryProvider;
    public final ValueProvider compositionDaoProvider;
    public final ValueProvider compositionPreferenceUpdaterProvider;
    public final ValueProvider selectNextWallpaperUseCaseProvider;
    public final ValueProvider engagementRepositoryProvider;
    public final ValueProvider momentumUpdateProvider;
    public final ValueProvider updatePreferencesUseCaseProvider;
    public final ValueProvider historyRecorderProvider;
    public final ValueProvider networkStateTrackerProvider;
    public final ValueProvider nextWallpaperCacheManagerProvider;
    public final ValueProvider provider31;
    /**
     * Backs localDataSource(); its id is 45.
     */
    public final ValueProvider localDataSourceProvider;
    public final ValueProvider workManagerProvider;
    public final ValueProvider mediaSaverProvider;
    public final ValueProvider syncWallpaperCatalogUseCaseProvider;
    public final ValueProvider contextProvider;
    public final ValueProvider colorSourceProvider;
    public final ValueProvider colorChromeProvider;
    public final ValueProvider configurationProvider;
    public final ValueProvider imageColorStatsProvider;
    public final ValueProvider wallpaperSettingsProvider;

    public ApplicationComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // Ids do not follow field order: the gson, converters, database and metadata DAO providers
        // take 5, 4, 3 and 2 in that order. To find a binding's id, read this constructor rather
        // than counting fields.
        this.gsonProvider = CodegenUtils.switchingProvider(this, 5);
        this.convertersProvider = CodegenUtils.switchingProvider(this, 4);
        this.databaseProvider = CodegenUtils.switchingProvider(this, 3);
        this.metadataDaoProvider = CodegenUtils.switchingProvider(this, 2);
        this.downloadQueueDaoProvider = CodegenUtils.switchingProvider(this, 6);
        this.historyDaoProvider = CodegenUtils.switchingProvider(this, 7);
        this.httpCacheDirProvider = CodegenUtils.switchingProvider(this, 10);
        this.cacheProvider = CodegenUtils.switchingProvider(this, 9);
        this.loggingInterceptorProvider = CodegenUtils.switchingProvider(this, 11);
        this.downloadProgressStoreProvider = CodegenUtils.switchingProvider(this, 13);
        this.downloadProgressInterceptorProvider = CodegenUtils.switchingProvider(this, 12);
        this.userAgentInterceptorProvider = CodegenUtils.switchingProvider(this, 14);
        // The HTTP client provider, id 8, is assigned only after ids 9 to 14, the cache directory,
        // cache and interceptor providers above it.
        this.okHttpClientProvider = CodegenUtils.switchingProvider(this, 8);
        this.segmentedDownloaderProvider = CodegenUtils.switchingProvider(this, 15);
        // Id 1 is the wallpaper repository, the data source that contextRepository reads.
        this.wallpaperRepositoryProvider = CodegenUtils.switchingProvider(this, 1);
        // provider0 is assigned after the plain providers with ids 1 to 15. The same layout
        // repeats below: provider16 follows 17 to 24, provider25 follows 26 and 27, provider28
        // follows 29 and 30, and provider31 follows 32 to 44.
        this.provider0 = SingleCheckProviders.provider(new SwitchingProvider(this, 0));
        this.baseUrlProvider = CodegenUtils.switchingProvider(this, 21);
        this.retrofitProvider = CodegenUtils.switchingProvider(this, 20);
        this.manifestApiProvider = CodegenUtils.switchingProvider(this, 19);
        this.localManifestStoreProvider = CodegenUtils.switchingProvider(this, 22);
        this.manifestRepositoryProvider = CodegenUtils.switchingProvider(this, 18);
        this.bingWallpaperApiProvider = CodegenUtils.switchingProvider(this, 23);
        this.settingsDataStoreProvider = CodegenUtils.switchingProvider(this, 24);
        this.bingManifestRepositoryProvider = CodegenUtils.switchingProvider(this, 17);
        this.provider16 = SingleCheckProviders.provider(new SwitchingProvider(this, 16));
        this.bookmarkDaoProvider = CodegenUtils.switchingProvider(this, 27);
        this.preferenceRepositoryProvider = CodegenUtils.switchingProvider(this, 26);
        this.provider25 = SingleCheckProviders.provider(new SwitchingProvider(this, 25));
        this.colorPaletteProvider = CodegenUtils.switchingProvider(this, 29);
        this.preferenceStoreProvider = CodegenUtils.switchingProvider(this, 30);
        this.provider28 = SingleCheckProviders.provider(new SwitchingProvider(this, 28));
        this.categoryDaoProvider = CodegenUtils.switchingProvider(this, 34);
        this.categoryPreferenceTrackerProvider = CodegenUtils.switchingProvider(this, 33);
        this.preferenceDaoProvider = CodegenUtils.switchingProvider(this, 36);
        this.colorPreferenceRepositoryProvider = CodegenUtils.switchingProvider(this, 35);
        this.compositionDaoProvider = CodegenUtils.switchingProvider(this, 38);
        this.compositionPreferenceUpdaterProvider = CodegenUtils.switchingProvider(this, 37);
        this.selectNextWallpaperUseCaseProvider = CodegenUtils.switchingProvider(this, 32);
        this.engagementRepositoryProvider = CodegenUtils.switchingProvider(this, 39);
        this.momentumUpdateProvider = CodegenUtils.switchingProvider(this, 42);
        this.updatePreferencesUseCaseProvider = CodegenUtils.switchingProvider(this, 41);
        this.historyRecorderProvider = CodegenUtils.switchingProvider(this, 40);
        this.networkStateTrackerProvider = CodegenUtils.switchingProvider(this, 43);
        this.nextWallpaperCacheManagerProvider = CodegenUtils.switchingProvider(this, 44);
        this.provider31 = SingleCheckProviders.provider(new SwitchingProvider(this, 31));
        // Ids 45 to 54, from here down, are plain switching providers with no wrapped provider
        // after them.
        this.localDataSourceProvider = CodegenUtils.switchingProvider(this, 45);
        this.workManagerProvider = CodegenUtils.switchingProvider(this, 46);
        this.mediaSaverProvider = CodegenUtils.switchingProvider(this, 47);
        this.syncWallpaperCatalogUseCaseProvider = CodegenUtils.switchingProvider(this, 48);
        // Ids 51, 50 and 49 are assigned in falling order, from the context provider to the color
        // chrome provider.
        this.contextProvider = CodegenUtils.switchingProvider(this, 51);
        this.colorSourceProvider = CodegenUtils.switchingProvider(this, 50);
        this.colorChromeProvider = CodegenUtils.switchingProvider(this, 49);
        this.configurationProvider = CodegenUtils.switchingProvider(this, 52);
        this.imageColorStatsProvider = CodegenUtils.switchingProvider(this, 53);
        this.wallpaperSettingsProvider = CodegenUtils.switchingProvider(this, 54);
    }

    /**
     * Nothing is cached here: each call builds a new ContextRepository from the module's
     * application Context and the wallpaper repository provider's current result, cast to
     * DataSource.
     */
    public final ContextRepository contextRepository() {
        return new ContextRepository(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule), (DataSource) this.wallpaperRepositoryProvider.get());
    }

    @Override
    public final LocalDataSource localDataSource() {
        // Returns whatever localDataSourceProvider gives on this call; whether repeated calls
        // share one instance depends on that provider.
        return (LocalDataSource) this.localDataSourceProvider.get();
    }

    @Override
    public final SettingsDataStore settingsDataStore() {
        // Delegates to settingsDataStoreProvider on each call and casts the result.
        return (SettingsDataStore) this.settingsDataStoreProvider.get();
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
        // No value is contributed, so Hilt applies its default for fragment getContext behaviour.
        return Collections.EMPTY_SET;
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new builder on each call, bound to this component.
        return new TypeTokenHelper(this.self);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // A new TypeTokenHelper is created just to obtain its service component builder, which is
        // bound to this component.
        return new TypeTokenHelper(this.self).serviceBuilder();
    }
}
