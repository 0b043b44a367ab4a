package app.pointer

/** Stand-in for the library-internal gesture loop that observeScroll runs its block in. */
suspend fun forEachGesture(scope: Any?, block: suspend (Any?) -> Unit) {
    block(scope)
}
