package androidx.lifecycle

/**
 * Stand-in for LiveData's internals in their R8 names: a asserts the main thread, b the observers
 * map (a gets an entry, b removes; g counts the entries, d and e are the first and last).
 */
abstract class b0_2 {
    abstract val b: Observers

    interface Observers {
        var g: Int
        var d: n.c_2?
        var e: n.c_2?

        fun a(key: Any?): n.c_2?

        fun b(key: Any?): Any?
    }

    companion object {
        @JvmStatic
        fun a(method: String): Unit = throw UnsupportedOperationException("stand-in")
    }
}
