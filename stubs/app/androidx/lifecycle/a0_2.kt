package androidx.lifecycle

/** Stand-in for LiveData's observer wrapper (its R8 name), built from the LiveData and its observer: a changes the active state. */
open class a0_2(liveData: b0_2, observer: Any?) {
    open fun a(active: Boolean): Unit = throw UnsupportedOperationException("stand-in")
}
