package app.scroll

import w2.p_2

/**
 * Stand-in for Compose foundation's ScrollingLogic (internal): f = its nested-scroll dispatcher
 * (d pre-fling, c post-fling), a = the fling animation, g = the fling target of a velocity.
 */
abstract class l1_2 {
    lateinit var f: Dispatcher

    abstract suspend fun a(available: Long): p_2

    abstract fun g(velocity: Long): Float

    interface Dispatcher {
        suspend fun d(available: Long): p_2

        suspend fun c(consumed: Long, available: Long): p_2
    }
}
