package scroll

/**
 * Stand-in for Compose foundation's DefaultScrollableState (internal): runner = its scroll mutex,
 * priority = the scroll's priority, inProgress = its is-scrolling state.
 */
class ScrollStateHolder(val runner: Any?, val priority: Any?, val inProgress: Any?)
