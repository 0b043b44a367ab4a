package snapshot

/**
 * Stand-in for Compose runtime's non-observable snapshot entry (Snapshot.currentThreadSnapshot,
 * makeCurrentNonObservable, restoreNonObservable: internal) that DownloadProgress's lazy cases
 * read under. Nothing is entered here.
 */
object Tokens {
    abstract class Token {
        abstract fun current(): Any?
    }

    @JvmStatic
    fun current(): Token? = null

    @JvmStatic
    fun enter(token: Token?): Any? = null

    @JvmStatic
    fun exit(token: Token?, previous: Any?, observer: Any?) {
    }
}
