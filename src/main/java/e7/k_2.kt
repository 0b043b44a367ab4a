package e7

/**
 * kotlin.Result under the name the kept frames use: Java cannot call Result's constructor, so
 * [box] wraps a frame's finished value as the frames' `new k_2(value)` did.
 */
object k_2 {
    @JvmStatic
    fun box(value: Any?): Any = Result.success(value)
}
