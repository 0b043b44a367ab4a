package app.wallpaper.ui

/** Where the onboarding settings take the wallpapers from; only the default source exists. */
enum class NodeMeasure {
    Default,
}
