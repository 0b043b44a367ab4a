package graphics

/** Stand-in for compose-ui's Color in its packed form (DispatchCallback case 23). */
class ColorState(@JvmField val packed: Long) {
    companion object {
        @JvmField val unspecified: Long = 0x10L

        @JvmStatic
        fun equalsPacked(a: Long, b: Long): Boolean = a == b
    }
}
