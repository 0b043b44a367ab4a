package app.wallpaper.ui

/** Application is starting up, with the current step and optional progress. */
data class StartingState(val step: String, val progress: Float?) : AppState() {
    /**
     * Prints as "Starting(...)"; unknown progress shows as "progress=null".
     */
    override fun toString(): String = "Starting(step=$step, progress=$progress)"
}
