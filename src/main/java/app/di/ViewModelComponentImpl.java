package app.di;

import androidx.room.m0;

import app.inject.KeyedProviderMap;

import app.wallpaper.ui.ViewModelKeys;

import java.util.Collections;
import java.util.Map;

/**
 * Holds one provider per binding, all created up front in the constructor with indices 0 to 10.
 */
public final class ViewModelComponentImpl extends ViewModelComponentBase {
  public final ApplicationComponentImpl singletonComponent;

  public final SwitchingProvider3 analyticsViewModelProvider;

  public final SwitchingProvider3 applicationSettingsViewModelProvider;

  public final SwitchingProvider3 detailViewModelProvider;

  public final SwitchingProvider3 syncWorkerFactoryProvider;

  public final SwitchingProvider3 manifestViewModelProvider;

  public final SwitchingProvider3 initializationViewModelProvider;

  public final SwitchingProvider3 mainViewModelProvider;

  public final SwitchingProvider3 setupViewModelProvider;

  public final SwitchingProvider3 settingsViewModelProvider;

  public final SwitchingProvider3 matchFinderViewModelProvider;

  public final SwitchingProvider3 sourcesViewModelProvider;

  public ViewModelComponentImpl(ApplicationComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    this.singletonComponent = singletonComponent;
    this.analyticsViewModelProvider = new SwitchingProvider3(singletonComponent, this, 0);
    this.applicationSettingsViewModelProvider = new SwitchingProvider3(singletonComponent, this, 1);
    this.detailViewModelProvider = new SwitchingProvider3(singletonComponent, this, 2);
    this.syncWorkerFactoryProvider = new SwitchingProvider3(singletonComponent, this, 3);
    this.manifestViewModelProvider = new SwitchingProvider3(singletonComponent, this, 4);
    this.initializationViewModelProvider = new SwitchingProvider3(singletonComponent, this, 5);
    this.mainViewModelProvider = new SwitchingProvider3(singletonComponent, this, 6);
    this.setupViewModelProvider = new SwitchingProvider3(singletonComponent, this, 7);
    this.settingsViewModelProvider = new SwitchingProvider3(singletonComponent, this, 8);
    this.matchFinderViewModelProvider = new SwitchingProvider3(singletonComponent, this, 9);
    this.sourcesViewModelProvider = new SwitchingProvider3(singletonComponent, this, 10);
  }

  @Override
  public final Map getHiltViewModelMap() {
    // The 11 passed here equals the number of entries added below.
    Map map = new m0(11).a;
    // All keys are distinct, so no put replaces an earlier entry.
    map.put("app.analytics.AnalyticsViewModel", analyticsViewModelProvider);
    // Each read of ViewModelKeys.anchor loads that class before its entries are added.
    int anchor = ViewModelKeys.anchor;
    map.put("app.wallpaper.ui.ApplicationSettingsViewModel", applicationSettingsViewModelProvider);
    int anchor1 = ViewModelKeys.anchor;
    map.put("app.wallpaper.ui.DetailViewModel", detailViewModelProvider);
    map.put("app.history.HistoryViewModel", syncWorkerFactoryProvider);
    int anchor2 = ViewModelKeys.anchor;
    map.put("app.wallpaper.ui.ManifestViewModel", manifestViewModelProvider);
    map.put("app.initialization.InitializationViewModel", initializationViewModelProvider);
    map.put("app.detail.MainViewModel", mainViewModelProvider);
    int anchor3 = ViewModelKeys.anchor;
    map.put("app.wallpaper.ui.SetupViewModel", setupViewModelProvider);
    map.put("app.settings.SettingsViewModel", settingsViewModelProvider);
    int anchor4 = ViewModelKeys.anchor;
    map.put("app.wallpaper.ui.MatchFinderViewModel", matchFinderViewModelProvider);
    int anchor5 = ViewModelKeys.anchor;
    map.put("app.wallpaper.ui.SourcesViewModel", sourcesViewModelProvider);
    // With eleven entries the map is never empty, so this always yields a read-only view.
    Map result = map.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map);
    return new KeyedProviderMap(result);
  }

  @Override
  public final Map getHiltViewModelAssistedMap() {
    return Collections.EMPTY_MAP;
  }
}
