/*
 * ValueProvider that asks Hilt's lifecycle module factory for an activity-retained lifecycle each
 * time get is called.
 */
package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import inject.ValueProvider;

public final class ActivityRetainedLifecycleProvider implements ValueProvider {
    @Override
    public final Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
