/*
 * Fragment-level component that sends view-model factory lookups to the activity-level component
 * and builds view components through ViewComponentBuilderImpl.
 */
package app.di;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentViewComponentImpl extends FragmentComponentBase {
    public final SingletonComponentImpl parentComponent;

    public FragmentViewComponentImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, SingletonComponentImpl singletonComponentImpl) {
        this.parentComponent = singletonComponentImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating keeps the fragment's view-model keys and builder identical to its activity's.
        return this.parentComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // A new builder per call; it takes no state from this component.
        return new ViewComponentBuilderImpl();
    }
}
