package androidx.lifecycle

/** Stand-in for LiveData's ObserverWrapper (its R8 name): a changes the active state. */
abstract class a0_2 {
    abstract fun a(active: Boolean)
}
