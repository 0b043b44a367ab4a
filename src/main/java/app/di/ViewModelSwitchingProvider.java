/*
 * Constructs a new ViewModel on every get() call, picking which one by the index fixed at
 * construction. ViewModelComponentImpl creates eleven of these with indices 0 to 10 and registers
 * each under its ViewModel's class name. Each case pulls its constructor arguments from the
 * singleton component's providers and from the application context module, so every dependency's
 * lifetime is whatever those providers give. Callers learn the concrete type only through the map
 * key, because get() returns Object.
 */
package app.di;

import app.analytics.AnalyticsViewModel;


import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.wallpaper.ui.ManifestViewModel;
import app.wallpaper.ui.SetupViewModel;
import app.wallpaper.ui.MatchFinderViewModel;
import app.wallpaper.ui.SourcesViewModel;

import androidx.work.WorkManager;

import app.settings.SettingsViewModel;

import datastore.prefs.SettingsDataStore;

import app.photocache.PreferenceRepository;
import app.photocache.ManifestRepository;
import app.photocache.BingManifestRepository;
import app.photocache.WallpaperRepositoryImpl;
import app.photocache.WallpaperRepository;

import app.worker.LocalDataSource;

import app.usecase.SelectNextWallpaperUseCase;
import app.usecase.UpdatePreferencesUseCase;
import engagement.SyncWallpaperCatalogUseCase;
import color.ColorSource;
import engagement.ConfigProvider;

import app.data.storage.BookmarkDao;
import app.data.storage.HistoryDao;

import app.history.HistoryViewModel;

import app.color.ImageColorStats;
import app.color.MomentumUpdate;

import app.detail.MainViewModel;

import app.wallpaper.NextWallpaperCacheManager;

import app.wallpaper.ui.DetailViewModel;
import app.wallpaper.ui.ApplicationSettingsViewModel;

import app.initialization.InitializationViewModel;

import app.wallpaper.network.DownloadProgressStore;

import viewmodel.ViewModelDependencies;

import app.media.MediaSaver;

import app.inject.InstanceProvider;

public final class ViewModelSwitchingProvider implements InstanceProvider {
  /**
   * This is the singleton graph that supplies the repositories, DAOs, WorkManager, data stores and
   * application context passed to the constructors.
   */
  public final ApplicationComponentImpl component;

  /**
   * Only case 2 uses this field, and only to reach its singletonComponent, which is the same
   * object as component because ViewModelComponentImpl passes one instance to both parameters.
   */
  public final ViewModelComponentImpl componentImpl;

  /**
   * Valid values run from 0 to 10. Any other value reaches the default branch and throws.
   */
  public final int index;

  public ViewModelSwitchingProvider(ApplicationComponentImpl component,
      ViewModelComponentImpl componentImpl, int index) {
    this.component = component;
    this.componentImpl = componentImpl;
    this.index = index;
  }

  @Override
  public final Object get() {
    // Each call runs its case's constructor again, so two get() calls with the same index return
    // two distinct ViewModels.
    switch (index) {
      case 0:
        // Cases 0 and 6 cast wallpaperRepositoryProvider's result to WallpaperRepositoryImpl,
        // while the other cases use the WallpaperRepository interface. That provider must
        // therefore yield a WallpaperRepositoryImpl, or these two cases throw ClassCastException.
        return new AnalyticsViewModel((PreferenceRepository) component.preferenceRepositoryProvider.get(), (WallpaperRepositoryImpl) component.wallpaperRepositoryProvider.get());

      case 1:
        return new ApplicationSettingsViewModel((LocalDataSource) component.localDataSourceProvider.get(), (WorkManager) component.workManagerProvider.get(), (SelectNextWallpaperUseCase) component.selectNextWallpaperUseCaseProvider.get(), (SettingsDataStore) component.settingsDataStoreProvider.get(), (PreferenceRepository) component.preferenceRepositoryProvider.get(), (ManifestRepository) component.manifestRepositoryProvider.get(), (WallpaperRepository) component.wallpaperRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

      case 2: {
        ApplicationComponentImpl singletonComponent = componentImpl.singletonComponent;
        // DetailViewModel takes a single ViewModelDependencies object that bundles the preference
        // repository and MomentumUpdate, rather than taking them as separate parameters.
        return new DetailViewModel(new ViewModelDependencies((PreferenceRepository) singletonComponent.preferenceRepositoryProvider.get(), (MomentumUpdate) singletonComponent.momentumUpdateProvider.get()));
      }

      case 3:
        return new HistoryViewModel((HistoryDao) component.historyDaoProvider.get(), (WallpaperRepository) component.wallpaperRepositoryProvider.get(), (UpdatePreferencesUseCase) component.updatePreferencesUseCaseProvider.get(), (MediaSaver) component.mediaSaverProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

      case 4:
        return new ManifestViewModel((ManifestRepository) component.manifestRepositoryProvider.get(), (BingManifestRepository) component.bingManifestRepositoryProvider.get(), (SettingsDataStore) component.settingsDataStoreProvider.get());

      case 5:
        return new InitializationViewModel((ManifestRepository) component.manifestRepositoryProvider.get(), (WorkManager) component.workManagerProvider.get(), (DownloadProgressStore) component.downloadProgressStoreProvider.get(), (SettingsDataStore) component.settingsDataStoreProvider.get());

      case 6:
        // Only MainViewModel receives the Application from provideApplication. The other cases
        // that need a context receive it from provideContext.
        return new MainViewModel((WallpaperRepositoryImpl) component.wallpaperRepositoryProvider.get(), (HistoryDao) component.historyDaoProvider.get(), (UpdatePreferencesUseCase) component.updatePreferencesUseCaseProvider.get(), (WorkManager) component.workManagerProvider.get(), (MediaSaver) component.mediaSaverProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), (NextWallpaperCacheManager) component.nextWallpaperCacheManagerProvider.get());

      case 7:
        return new SetupViewModel((SettingsDataStore) component.settingsDataStoreProvider.get());

      case 8:
        return new SettingsViewModel((WallpaperRepository) component.wallpaperRepositoryProvider.get(), (WorkManager) component.workManagerProvider.get(), (LocalDataSource) component.localDataSourceProvider.get(), (SettingsDataStore) component.settingsDataStoreProvider.get(), (SyncWallpaperCatalogUseCase) component.syncWallpaperCatalogUseCaseProvider.get(), (BookmarkDao) component.bookmarkDaoProvider.get(), (BingManifestRepository) component.bingManifestRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

      case 9:
        return new MatchFinderViewModel((ColorSource) component.colorSourceProvider.get(), (ConfigProvider) component.configurationProvider.get(), (ImageColorStats) component.imageColorStatsProvider.get(), (WallpaperRepository) component.wallpaperRepositoryProvider.get(), (SettingsDataStore) component.settingsDataStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

      case 10:
        return new SourcesViewModel((SettingsDataStore) component.settingsDataStoreProvider.get());

      // ViewModelComponentImpl only passes indices 0 to 10, so this branch is hit only if a new
      // index is added there without a matching case here.
      default: throw new AssertionError(index);
    }
  }
}
