package androidx.lifecycle

/** Stand-in for LiveData's internals in their R8 names: a asserts the main thread, b the observers map (b removes). */
abstract class b0_2 {
    abstract val b: Observers

    interface Observers {
        fun b(key: Any?): Any?
    }

    companion object {
        @JvmStatic
        fun a(method: String): Unit = throw UnsupportedOperationException("stand-in")
    }
}
