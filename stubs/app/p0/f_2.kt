package p0

import compose.node.Composer

/**
 * Stand-in for the library composable (internal) LambdaAdapter kind 9 calls with a lifecycle owner,
 * an event callback and an action; the stand-in emits nothing.
 */
object f_2 {
    @JvmStatic
    fun a(owner: androidx.lifecycle.u_2, callback: (Any?) -> Unit, action: () -> Unit, composer: Composer, changed: Int) {
    }
}
