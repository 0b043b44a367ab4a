package o0

/** Stand-in for a material3 progress indicator token (internal): c = the stroke width in dp. */
object t2_2 {
    @JvmField val c: Float = 4f
}
