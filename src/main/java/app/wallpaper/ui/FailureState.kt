/*
 * Failure variant of SearchResult holding a message; toString labels it Error, not FailureState.
 */
package app.wallpaper.ui

/** Failure with message */
data class FailureState(val message: String) : SearchResult() {
    override fun toString(): String = "Error(message=$message)"
}
