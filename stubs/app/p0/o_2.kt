package p0

/** Stand-in for a foundation layout holder (internal) DispatchLambda case 12 writes: a = its state. */
class o_2(@JvmField val a: Slot) {
    interface Slot {
        fun setValue(value: Any?)
    }
}
