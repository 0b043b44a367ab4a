package vector

/** Stand-in for a layout node's child list (internal) as DispatchLambda kind 16 counts it. */
class SlotList {
    @JvmField val vector: MutableList<Any?> = ArrayList()
}
