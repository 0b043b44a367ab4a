package app.wallpaper.ui

/** Error state with message */
data class SourcesErrorState(val message: String) : SourcesUiState() {
    /**
     * Prints "Error(...)", not the class name, e.g. "Error(message=x)".
     */
    override fun toString(): String = "Error(message=$message)"
}
