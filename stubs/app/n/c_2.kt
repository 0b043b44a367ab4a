package n

/** Stand-in for androidx.arch.core's SafeIterableMap.Entry (its R8 name): e is the value, f the next entry, g the previous. */
class c_2(@JvmField val key: Any?, @JvmField val e: Any?) {
    @JvmField var f: c_2? = null
    @JvmField var g: c_2? = null
}
