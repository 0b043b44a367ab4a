package r0

/** Stand-in for a runtime state holder (internal form) DispatchLambda case 20 sets: A = set the value; t invalidates it all (a known composition, LifecycleTask kind 3). */
abstract class x_2 {
    abstract fun A(value: Any?)

    abstract fun t()
}
