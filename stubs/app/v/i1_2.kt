package v

/** Stand-in for the scroll scope (internal form) DispatchLambdaAlt kind 4 scrolls by: a returns what was consumed. */
interface i1_2 {
    fun a(delta: Float): Float
}
