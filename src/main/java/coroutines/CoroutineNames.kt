package coroutines

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** EmptyCoroutineContext under the name the lowered files read it by. */
object EmptyContext {
    @JvmField val INSTANCE: CoroutineContext = EmptyCoroutineContext
}

/** ContinuationInterceptor's key under the name the lowered files read it by. */
object CoroutineKey {
    @JvmField val INSTANCE: CoroutineContext.Key<ContinuationInterceptor> = ContinuationInterceptor
}

/** The coroutine context, its element and the interceptor under the names the lowered files use. */
typealias CoroutineContextKey = CoroutineContext

typealias CoroutineElement = CoroutineContext.Element

typealias CoroutineKeyed = ContinuationInterceptor
