package l8

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** Stand-in for kotlinx.coroutines' MutexImpl (internal): k = its owner field's updater, f = unlock(owner). */
class c_2 {
    @Volatile @JvmField var owner: Any? = null

    fun f(owner: Any?): Unit = throw UnsupportedOperationException("stand-in")

    companion object {
        @JvmField val k: AtomicReferenceFieldUpdater<c_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(c_2::class.java, Any::class.java, "owner")
    }
}

/** Stand-in for MutexImpl's continuation with its owner (internal); no member is read. */
class b_2

/** Stand-in for kotlinx.coroutines' SemaphoreImpl (internal): d = release(). */
class h_2 {
    fun d(): Unit = throw UnsupportedOperationException("stand-in")
}
