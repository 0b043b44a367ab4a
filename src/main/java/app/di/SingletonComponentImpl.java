/*
 * Activity-level Hilt component. It keeps the application and retained components and builds
 * fragment and view-model components from them. It also lists the view-model classes that Hilt's
 * default view-model factory may create through this graph. getHiltInternalFactoryFactory pairs
 * that key map with a fresh view-model component builder, so every view model gets a component
 * rooted in the same application and retained components.
 */
package app.di;

import dagger.internal.DaggerCollections;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import app.wallpaper.ui.KeySupport;
import inject.ClassKeyMap;
import shared.ScopedComponentBuilder;

import java.util.Collections;
import java.util.Map;

public final class SingletonComponentImpl extends ActivityComponentBase {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Same object as this, passed to the fragment builder as the activity level.
     */
    public final SingletonComponentImpl self = this;
    public final ApplicationComponentImpl singletonComponent;

    public SingletonComponentImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = applicationComponentImpl;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // The fragment builder gets all three enclosing components, with this one as the activity
        // level.
        return new ScopedComponentBuilder(this.singletonComponent, this.activityRetainedComponent, this.self, 13).fragmentBuilder();
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds the key map and a new view-model builder on every call; nothing is cached between
        // calls.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent));
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call returns a separate builder, so the handle and lifecycle set on one builder
        // never reach another.
        return new ViewModelComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent);
    }

    @Override
    public final Map getViewModelKeys() {
        Boolean present = Boolean.TRUE;
        // Sized for the 11 names put below; a LinkedHashMap keeps insertion order, and a repeated
        // name would overwrite its entry without adding one.
        Map keys = DaggerCollections.newLinkedHashMapWithExpectedSize(11);
        // Each key is a fully qualified view-model class name mapped to TRUE; only presence
        // matters.
        keys.put("app.analytics.AnalyticsViewModel", present);
        // Static reads next to the f9 keys; their values are not used.
        int keyToken = KeySupport.token;
        keys.put("app.wallpaper.ui.ApplicationSettingsViewModel", present);
        keyToken = KeySupport.token;
        keys.put("app.wallpaper.ui.DetailViewModel", present);
        keys.put("app.history.HistoryViewModel", present);
        keyToken = KeySupport.token;
        keys.put("app.wallpaper.ui.ManifestViewModel", present);
        keys.put("app.initialization.InitializationViewModel", present);
        keys.put("app.detail.MainViewModel", present);
        keyToken = KeySupport.token;
        keys.put("app.wallpaper.ui.SetupViewModel", present);
        keys.put("app.settings.SettingsViewModel", present);
        keyToken = KeySupport.token;
        keys.put("app.wallpaper.ui.MatchFinderViewModel", present);
        keyToken = KeySupport.token;
        keys.put("app.wallpaper.ui.SourcesViewModel", present);
        // With 11 entries put, the map is never empty here, so the read-only wrapper branch runs;
        // the empty-map branch covers a build with no keys.
        Map map = keys.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(keys);
        return new ClassKeyMap(map);
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // New builder per call, with no link to this component.
        return new ViewComponentBuilderImpl();
    }
}
