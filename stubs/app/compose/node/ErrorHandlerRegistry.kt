package compose.node

import kotlin.coroutines.CoroutineContext

/** Stand-in for Compose runtime's Recomposer (internal form) whose effect context LoggingExceptionHandler looks a handler up in. */
class ErrorHandlerRegistry(@JvmField val context: CoroutineContext)
