package androidx.work.impl

/** Stand-in for the apply-observer handle the Compose runtime returns (ObserverHandle, internal): a unregisters. */
class f_2(private val observer: Any?, private val kind: Int) {
    fun a() {
        synchronized(b1.q_2.c) {
            b1.q_2.h = b1.q_2.h - observer
        }
    }
}
