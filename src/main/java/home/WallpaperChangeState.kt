package home

/** Progress of a manual wallpaper change started from the main screen. */
enum class WallpaperChangeState {
    IDLE,
    THINKING,
}
