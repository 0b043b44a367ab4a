package a1

/**
 * Stand-in for two library internals under one R8 name: foundation's lazy-grid slots (the cells'
 * sizes a and positions b, as ScreenLambda kind 4 builds them), and the node whose animatable e
 * q1_2 kind 4 springs back to 0.
 */
class t_2(@JvmField val a: IntArray, @JvmField val b: IntArray) {
    constructor() : this(IntArray(0), IntArray(0))

    @JvmField var e: Any? = null
}
