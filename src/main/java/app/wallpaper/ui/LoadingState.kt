package app.wallpaper.ui

/** Loading state with message and progress */
data class LoadingState(val message: String, val progress: Float?) : SourcesUiState() {
    /**
     * Progress may be null, e.g. "Loading(message=Scanning, progress=null)".
     */
    override fun toString(): String = "Loading(message=$message, progress=$progress)"
}
