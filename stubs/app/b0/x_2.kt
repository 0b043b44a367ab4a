package b0

/**
 * Stand-in for LazyListState (library internal form) as q1_2 kind 1's scrollToItem reads it: the
 * scroll position (e: index b, offset c, requested position a, last key e), the prefetch handle
 * (n) and the remeasurement (k).
 */
class x_2 : v.g1_2 {
    @JvmField val e = ScrollPosition()
    @JvmField val n = PrefetchHandle()
    @JvmField var k: Remeasurement? = null

    class IntValue {
        @JvmField var value = 0

        fun g(): Int = value
    }

    class ScrollPosition {
        @JvmField val b = IntValue()
        @JvmField val c = IntValue()
        @JvmField var e: Any? = null

        fun a(index: Int, offset: Int) {
            b.value = index
            c.value = offset
        }
    }

    class PrefetchHandle {
        @JvmField var b: Any? = null

        fun d() {}
    }

    interface Remeasurement {
        fun k()
    }
}
