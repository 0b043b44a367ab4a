package app.wallpaper.ui

/** The library is ready with [count] wallpapers. */
data class SuccessState(val count: Int) : SourcesUiState() {
    override fun toString(): String = "Success(count=$count)"
}
