package e5

/** Stand-in for Coil's ImageLoader (its R8 name), which k0 kind 6 reads from the painter's state. */
interface g_2

/** Stand-in for Coil's RealImageLoader: a is executeMain(request, type), which k0 kind 5 runs. */
abstract class j_2 : g_2 {
    /** The interceptors (LifecycleTask kind 1 hands them to the interceptor chain). */
    @JvmField val g: Any? = null

    companion object {
        @JvmStatic
        suspend fun a(loader: j_2, request: p5.i, type: Int): Any? = throw UnsupportedOperationException("stand-in")
    }
}

/** Stand-in for Coil's SingletonImageLoader: a the lock, b the instance, c builds a new loader. */
object a_2 {
    @JvmField val a = Any()
    @JvmField var b: g_2? = null

    @JvmStatic
    fun c(context: android.content.Context): g_2 = throw UnsupportedOperationException("stand-in")
}
