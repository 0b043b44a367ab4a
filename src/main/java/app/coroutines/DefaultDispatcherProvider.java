/*
 * Supplies EmptyCoroutineContext as the dispatcher context, through a single shared instance.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DefaultDispatcherProvider implements DispatcherProvider {
    public static final DefaultDispatcherProvider INSTANCE = new DefaultDispatcherProvider();

    @Override
    public final CoroutineContext getDispatcher() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
