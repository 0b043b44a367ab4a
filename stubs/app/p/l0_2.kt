package p

/** Stand-in for a library value callback (internal) DispatchLambda case 20 calls: a = on a new value. */
abstract class l0_2 {
    abstract fun a(value: Any?)
}
