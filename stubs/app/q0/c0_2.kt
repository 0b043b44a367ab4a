package q0

/** Stand-in for material3's time picker tokens (internal), in dp. */
object c0_2 {
    @JvmField val b: Float = 256f
    @JvmField val e: Float = 8f
    @JvmField val g: Float = 48f
    @JvmField val h: Float = 2f
}
