package r0

// Stand-ins for the runtime's slot-table internals that ScreenLambda kind 20 reads.

/** The slot writer. */
class f2_2

/** A composition-context holder. */
class j_2

/** A remember-observer holder; a is the wrapped observer. */
class y1_2(@JvmField val a: Any?)

/** A reusable composition-context value. */
class p_2

/** A recompose scope; d releases it. */
class r1_2 {
    fun d() {}
}

/** The slot writer's set-at-index. */
object s_2 {
    @JvmStatic
    fun f(slots: f2_2, index: Int, value: Any?) {}
}
