package text

/**
 * Stand-in for compose-ui-text's internal font family resolver cache as DispatchCallback case 25
 * resolves a typeface request (TypefaceRequest copied with a null font family).
 */
abstract class CopyHolder {
    abstract fun resolve(request: CopyRequest): Resolved

    class Resolved(@JvmField val result: Any?)
}

class CopyRequest(
    @JvmField val fontFamily: Any?,
    @JvmField val weight: Any?,
    @JvmField val style: Int,
    @JvmField val synthesis: Int,
    @JvmField val cacheKey: Any?,
)
