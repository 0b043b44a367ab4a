/*
 * Abstraction for obtaining the CoroutineContext used to dispatch work.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface DispatcherProvider {
    CoroutineContext getDispatcher();
}
