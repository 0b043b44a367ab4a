package a8

/** generateSequence(seed, nextFunction) */
object l_2 {
    @JvmStatic
    fun <T : Any> C(seed: T?, next: (T) -> T?): Sequence<T> = generateSequence(seed, next)
}
