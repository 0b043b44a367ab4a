package app.scroll

import app.geometry.BoxedVelocity

/**
 * Stand-in for Compose foundation's ScrollingLogic (internal): f = its nested-scroll dispatcher
 * (d pre-fling, c post-fling), a = the fling animation, g = the fling target of a velocity.
 */
abstract class l1_2 {
    lateinit var f: Dispatcher

    abstract suspend fun a(available: Long): BoxedVelocity

    abstract fun g(velocity: Long): Float

    interface Dispatcher {
        suspend fun d(available: Long): BoxedVelocity

        suspend fun c(consumed: Long, available: Long): BoxedVelocity
    }
}
