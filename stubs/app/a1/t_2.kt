package a1

/** Stand-in for foundation's lazy-grid slots (internal): the cells' sizes and positions, as ScreenLambda kind 4 builds them. */
class t_2(@JvmField val a: IntArray, @JvmField val b: IntArray)
