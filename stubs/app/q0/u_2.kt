package q0

/** Stand-in for a material3 token (internal): c = an indicator size in dp. */
object u_2 {
    @JvmField val c: Float = 48f
}
