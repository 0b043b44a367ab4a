package d0

/** Stand-in for the Compose layout node part (internal) DispatchLambdaAlt kind 1 sets: c. */
class i0_2 {
    @JvmField
    var c: Any? = null
}
