package coroutines

import kotlin.coroutines.CoroutineContext

/** Stand-in for the stdlib's CombinedContext (internal): [element] on top of [left]. */
class CombinedContext(element: CoroutineContext.Element, left: CoroutineContext) : CoroutineContext by (left + element)
