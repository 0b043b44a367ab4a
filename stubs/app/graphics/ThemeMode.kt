package graphics

/** Stand-in for the float buffer a vector parser keeps (called members only). */
class ThemeMode(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField
    var floats: FloatArray? = null
}
