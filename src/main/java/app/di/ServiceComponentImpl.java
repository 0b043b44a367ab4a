/*
 * Service component that stores its parent application component. Through the interfaces it
 * implements, it serves as both the service injector and the entry point, and it declares no
 * methods of its own.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import services.ServiceEntryPoint;
import services.ServiceInjector;

public final class ServiceComponentImpl implements ServiceComponent, GeneratedComponent, ServiceInjector, ServiceEntryPoint {
    public final ApplicationComponentImpl singletonComponent;

    public ServiceComponentImpl(ApplicationComponentImpl applicationComponentImpl) {
        this.singletonComponent = applicationComponentImpl;
    }
}
