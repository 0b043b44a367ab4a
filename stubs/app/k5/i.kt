package k5

/**
 * Stand-in for the image loader's RealInterceptorChain (library internal): built from the request,
 * the interceptors, the index, the size, the event listener and whether a placeholder is cached;
 * b proceeds with a request.
 */
class i(
    val initialRequest: Any?,
    val interceptors: Any?,
    val index: Int,
    val request: Any?,
    val size: q5.g_2,
    val eventListener: e5.c_2,
    val isPlaceholderCached: Boolean,
) {
    suspend fun b(request: Any?): Any? = null
}
