package imaging

/** Stand-in for the decoder's rounding helper (library internal). */
object ImageMath {
    @JvmStatic
    fun round(value: Double): Int = Math.round(value).toInt()
}
