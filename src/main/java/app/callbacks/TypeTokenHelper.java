/*
 * Builds Hilt's activity-retained and service components over one application component. The
 * object is itself the activity-retained builder: savedStateHandleHolder stores the holder and
 * returns this for chaining, and build checks that a holder was set before creating the component.
 * serviceBuilder's anonymous builder stores its service in the outer field, so all service
 * builders from one instance share it.
 */
package app.callbacks;

import android.app.Service;

import app.di.ActivityRetainedComponentImpl;
import app.di.ApplicationComponentImpl;
import app.di.ServiceComponentImpl;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * The builders of the activity-retained and service components over the application component.
 */
public final class TypeTokenHelper implements ActivityRetainedComponentBuilder {
    public final ApplicationComponentImpl singletonComponent;
    public SavedStateHandleHolder savedStateHandleHolder;
    public Service service;

    public TypeTokenHelper(ApplicationComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public TypeTokenHelper savedStateHandleHolder(SavedStateHandleHolder holder) {
        // Calling getClass rejects a null holder at once with a NullPointerException, not later at
        // build.
        holder.getClass();
        this.savedStateHandleHolder = holder;
        return this;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
        Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponentImpl(this.singletonComponent);
    }

    /** The service component's builder over the same application component. */
    public ServiceComponentBuilder serviceBuilder() {
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                service.getClass();
                TypeTokenHelper.this.service = service;
                return this;
            }

            @Override
            public ServiceComponentImpl build() {
                // Throws when no service was set on this instance; a service set through an
                // earlier builder from the same instance also passes.
                Preconditions.checkBuilderRequirement(service, Service.class);
                return new ServiceComponentImpl(singletonComponent);
            }
        };
    }
}
