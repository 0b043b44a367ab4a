/*
 * Error variant of ThemeMode holding a message; toString prints it as Error(message=...).
 */
package app.wallpaper.ui

/** Error with message */
data class ErrorResult(val message: String) : ThemeMode() {
    override fun toString(): String = "Error(message=$message)"
}
