package r0

/** Stand-in for a runtime state holder (internal form) DispatchLambda case 20 sets: A = set the value. */
abstract class x_2 {
    abstract fun A(value: Any?)
}
