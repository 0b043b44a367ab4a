package j1

/** Stand-in for the packed position (internal) that ServiceFactory kind 3 reads: a = the packed value, e = its unusable check. */
class e_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun e(value: Long): Boolean = throw UnsupportedOperationException("stand-in")
    }
}
