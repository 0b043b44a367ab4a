package lifecycle

/** Stand-in for the lifecycle-bound holder (library internal) DispatchLambda kind 6 refreshes. */
interface LifecycleTarget {
    fun refresh()
}
