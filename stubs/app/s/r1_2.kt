package s

/** Stand-in for Compose animation's transition (internal form) DispatchLambda cases 23-26 read: j = child transitions, i = animations. */
class r1_2 {
    @JvmField val j: MutableList<r1_2> = ArrayList()
    @JvmField val i: MutableList<o1_2> = ArrayList()
}
