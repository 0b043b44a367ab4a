package g4

import androidx.navigation.NavBackStackEntry

/**
 * Stand-in for an animation's lowered suspend block (internal) DispatchLambda case 23 launches;
 * LambdaAdapter kind 8 builds it as navigation-compose's predictive-back seek of [transition] to a
 * progress towards an entry.
 */
class v_2(@JvmField val transition: Any?, @JvmField val continuation: Any?) : (Any?, Any?) -> Any? {
    constructor(progress: Float, state: s.x0_2, entry: NavBackStackEntry, continuation: Any?) : this(state, continuation)

    override fun invoke(scope: Any?, continuation: Any?): Any? = throw UnsupportedOperationException("stand-in")
}
