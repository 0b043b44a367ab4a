package a2

/** Stand-in for Coil-compose's merged Function0 (library internal) that q1_2 kind 6's snapshotFlow reads: kind 4 the painter's request. */
class d_2(private val painter: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("stand-in")
}
