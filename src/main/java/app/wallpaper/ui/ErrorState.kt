/*
 * Holds a failure message as an AppState, printed as Error(message=...).
 */
package app.wallpaper.ui

/** Application error state. */
data class ErrorState(val message: String) : AppState() {
    override fun toString(): String = "Error(message=$message)"
}
