package c0

/** Stand-in for LazyGridState (library internal form) as q1_2 kind 3 reads it: position d, prefetch handle m, remeasurement j. */
class z_2 : v.g1_2 {
    @JvmField val d = b0.x_2.ScrollPosition()
    @JvmField val m = b0.x_2.PrefetchHandle()
    @JvmField var j: b0.x_2.Remeasurement? = null
}
