package s

/** Stand-in for Compose animation's AnimationVector1D (its internal setter e as the seeking state calls it). */
class l_2(@JvmField var value: Float) {
    fun e(newValue: Float, index: Int) {
        value = newValue
    }
}
