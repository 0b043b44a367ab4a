package app.wallpaper.ui

/** Nothing has started yet. */
data object IdleState : SourcesUiState() {
    override fun toString(): String = "Idle"
}
