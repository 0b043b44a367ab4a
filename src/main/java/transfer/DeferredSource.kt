package transfer

/** A value fetched later, which CoroutineTask.loadInto stores into its target. */
fun interface DeferredSource {
    suspend fun fetch(): Any?
}
