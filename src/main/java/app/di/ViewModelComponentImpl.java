/*
 * Builds the ViewModel-scoped graph. The constructor creates one ViewModelSwitchingProvider per
 * ViewModel, each tagged with a fixed index, and getHiltViewModelMap keys those providers by fully
 * qualified class name. Hilt's ViewModel factory reads this map to resolve a requested ViewModel
 * class to its provider. No ViewModel is built while the map is assembled, because the providers
 * only hold the singleton component and their index until get() is called.
 */
package app.di;

import dagger.internal.DaggerCollections;

import app.inject.KeyedProviderMap;

import app.wallpaper.ui.ViewModelKeys;

import java.util.Collections;
import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
  /**
   * This is the root component that every provider below also receives, so they all read their
   * dependencies from the same singleton graph.
   */
  public final ApplicationComponentImpl singletonComponent;

  public final ViewModelSwitchingProvider analyticsViewModelProvider;

  public final ViewModelSwitchingProvider applicationSettingsViewModelProvider;

  public final ViewModelSwitchingProvider detailViewModelProvider;

  public final ViewModelSwitchingProvider historyViewModelProvider;

  public final ViewModelSwitchingProvider manifestViewModelProvider;

  public final ViewModelSwitchingProvider initializationViewModelProvider;

  public final ViewModelSwitchingProvider mainViewModelProvider;

  public final ViewModelSwitchingProvider setupViewModelProvider;

  public final ViewModelSwitchingProvider settingsViewModelProvider;

  public final ViewModelSwitchingProvider matchFinderViewModelProvider;

  public final ViewModelSwitchingProvider sourcesViewModelProvider;

  public ViewModelComponentImpl(ApplicationComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    this.singletonComponent = singletonComponent;
    // Each index must match the case in ViewModelSwitchingProvider.get that builds the same
    // ViewModel. For example, index 6 builds MainViewModel, so swapping two numbers here would
    // make a key hand out the wrong type.
    this.analyticsViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 0);
    this.applicationSettingsViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 1);
    this.detailViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 2);
    this.historyViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 3);
    this.manifestViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 4);
    this.initializationViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 5);
    this.mainViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 6);
    this.setupViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 7);
    this.settingsViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 8);
    this.matchFinderViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 9);
    this.sourcesViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 10);
  }

  @Override
  public final Map getHiltViewModelMap() {
    // The map is sized for the 11 entries below. Each key must equal the ViewModel's class name as
    // the factory asks for it, or that ViewModel will not be found under it.
    Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(11);
    map.put("app.analytics.AnalyticsViewModel", analyticsViewModelProvider);
    // Each read of ViewModelKeys.anchor loads that class before its entries are added.
    int anchor = ViewModelKeys.anchor;
    map.put("app.wallpaper.ui.ApplicationSettingsViewModel", applicationSettingsViewModelProvider);
    int anchor1 = ViewModelKeys.anchor;
    map.put("app.wallpaper.ui.DetailViewModel", detailViewModelProvider);
    map.put("app.history.HistoryViewModel", historyViewModelProvider);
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
    // The 11 unconditional puts mean the map is never empty here, so the result is always the
    // unmodifiable wrapper and later code cannot add or remove entries.
    Map result = map.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map);
    return new KeyedProviderMap(result);
  }

  /**
   * Always returns an empty map, so this component offers no assisted ViewModel creators.
   */
  @Override
  public final Map getHiltViewModelAssistedMap() {
    return Collections.EMPTY_MAP;
  }
}
