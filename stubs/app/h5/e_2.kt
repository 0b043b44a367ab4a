package h5

import okio.BufferedSink

/**
 * Stand-in for the disk LRU cache's internals (library internal) that its cleanup task
 * (SuspendTask type 2) reads: initialized (o), closed (p), trimToSize (F), the trim and rebuild
 * failure flags (q, r), the operations since the last journal rewrite (l), the journal rewrite (L)
 * and the journal writer (m).
 */
class e_2 {
    @JvmField var o = false
    @JvmField var p = false
    @JvmField var q = false
    @JvmField var r = false
    @JvmField var l = 0
    @JvmField var m: BufferedSink? = null

    fun F() {}

    fun L() {}
}
