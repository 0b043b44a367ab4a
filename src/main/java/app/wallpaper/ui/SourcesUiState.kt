package app.wallpaper.ui

/**
 * State of the catalog setup step (the screens also call it SetupUiState): idle, loading with a
 * message and progress, the count of wallpapers once the library is ready, or an error.
 */
sealed class SourcesUiState
