package scheduling

import kotlinx.coroutines.CoroutineDispatcher

/** Stand-in for kotlinx's safeIsDispatchNeeded / safeDispatch (internal). */
object DispatchHelpers {
    /**
     * Both throw; kotlinx's helpers query or dispatch.
     */
    @JvmStatic
    fun needsDispatch(dispatcher: CoroutineDispatcher, context: Any?): Boolean = throw UnsupportedOperationException("stand-in")

    @JvmStatic
    fun dispatchSafely(dispatcher: CoroutineDispatcher, context: Any?, block: Runnable): Unit = throw UnsupportedOperationException("stand-in")
}
