/*
 * Activity-retained Hilt component. It keeps its parent application component and a provider for
 * the retained lifecycle, and builds activity components from both.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import inject.ScopedProviders;
import inject.ValueProvider;
import shared.ScopedComponentBuilder;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponentImpl self = this;
    public final ApplicationComponentImpl singletonComponent;
    public final ValueProvider activityRetainedLifecycleProvider = ScopedProviders.provider(new ActivityRetainedLifecycleProvider());

    public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponentImpl) {
        this.singletonComponent = applicationComponentImpl;
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // The activity builder receives the application component and this component, so the
        // activity component can reach both levels.
        return new ScopedComponentBuilder(12, this.singletonComponent, this.self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because the provider returns Hilt's activity-retained lifecycle.
        return (ActivityRetainedLifecycle) this.activityRetainedLifecycleProvider.get();
    }
}
